// Stand-in for a library internal that the merged build names zc5: only the members the app's code uses.
package unnamed;

public interface zc5 {
}
