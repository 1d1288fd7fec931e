// Stand-in for a library internal that the merged build names EventSender (not served): only what TaskRunnable2 uses.
package unnamed;

public class EventSender {
}
