// Stand-in for a library internal that the merged build names ContextInfo (not served): only what TaskInvoker uses.
package unnamed;

public class ContextInfo {
}
