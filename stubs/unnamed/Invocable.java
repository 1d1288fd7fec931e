// Stand-in for a library internal that the merged build names Invocable (not served): only what TaskInvoker uses.
package unnamed;

public interface Invocable {
}
