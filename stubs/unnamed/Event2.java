// Stand-in for a library internal that the merged build names Event2: only the members the app's code uses.
package unnamed;

public abstract class Event2 {
    public Object billingClient;
    public Object source;

    public void reportCount(int i) {
    }
}
