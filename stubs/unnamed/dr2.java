// Stand-in for a library internal that the merged build names dr2: only the members the app's code uses.
package unnamed;

public interface dr2 {
}
