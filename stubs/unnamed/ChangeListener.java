// Stand-in for a library internal that the merged build names ChangeListener (not served): only what MultiCallbackDispatcher uses.
package unnamed;

public interface ChangeListener {
}
