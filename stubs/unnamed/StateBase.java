// Stand-in for a library internal that the merged build names StateBase: only the members the app's code uses.
package unnamed;

public abstract class StateBase {
}
