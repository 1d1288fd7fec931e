// Stand-in for a library internal that the merged build names m93: only the members the app's code uses.
package unnamed;

public interface m93 {
}
