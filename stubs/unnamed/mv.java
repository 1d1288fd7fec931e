// Stand-in for a library internal that the merged build names mv: only the members the app's code uses.
package unnamed;

public interface mv {
}
