// Stand-in for a library internal that the merged build names EventApi (not served): only what TaskInvoker uses.
package unnamed;

public class EventApi {
}
