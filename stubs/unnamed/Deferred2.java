// Stand-in for a library internal that the merged build names Deferred2: only the members the app's code uses.
package unnamed;

public abstract class Deferred2 {

    public void cancel(Object obj) {
    }
}
