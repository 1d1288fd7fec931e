// Stand-in for a library internal that the merged build names bu0: only the members the app's code uses.
package unnamed;

public interface bu0 {
}
