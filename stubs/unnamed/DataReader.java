// Stand-in for a library internal that the merged build names DataReader: only the members the app's code uses.
package unnamed;

public interface DataReader {
}
