// Stand-in for a library internal that the merged build names ContextHolder: only the members the app's code uses.
package unnamed;

public interface ContextHolder {
    Object context = null;
}
