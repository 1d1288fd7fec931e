// Stand-in for a library internal that the merged build names su: only the members the app's code uses.
package unnamed;

public interface su {
}
