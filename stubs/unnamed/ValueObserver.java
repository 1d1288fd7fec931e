// Stand-in for a library internal that the merged build names ValueObserver (not served): only what CallbackDispatcher uses.
package unnamed;

public interface ValueObserver {
}
