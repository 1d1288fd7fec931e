// Stand-in for a library internal that the merged build names Continuation2: only the members the app's code uses.
package unnamed;

public interface Continuation2 {
}
