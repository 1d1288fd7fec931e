// Stand-in for a library internal that the merged build names cu0: only the members the app's code uses.
package unnamed;

public interface cu0 {
}
