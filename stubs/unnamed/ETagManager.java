// Stand-in for a library internal that the merged build names ETagManager: only the members the app's code uses.
package unnamed;

public interface ETagManager {
}
