// Stand-in for a library internal that the merged build names DataRequestSpec: only the members the app's code uses.
package unnamed;

public interface DataRequestSpec {
}
