// Stand-in for a library internal that the merged build names qg4: only the members the app's code uses.
package unnamed;

public interface qg4 {
}
