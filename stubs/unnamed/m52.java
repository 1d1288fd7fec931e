// Stand-in for a library internal that the merged build names m52: only the members the app's code uses.
package unnamed;

public interface m52 {
}
