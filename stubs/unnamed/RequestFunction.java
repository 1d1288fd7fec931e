// Stand-in for a library internal that the merged build names RequestFunction: only the members the app's code uses.
package unnamed;

public interface RequestFunction {
}
