// Stand-in for a library internal that the merged build names PendingCallback: only the members the app's code uses.
package unnamed;

public class PendingCallback {
    public ValueFunction valueFunction;

    public PendingCallback(ValueFunction valueFunction) {
        this.valueFunction = valueFunction;
    }
}
