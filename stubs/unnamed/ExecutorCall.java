// Stand-in for the HTTP layer's call that answers on an executor (not served internal; merged name):
// the call it wraps.
package unnamed;

public class ExecutorCall {
    public final retrofit2.Call delegate;

    public ExecutorCall(retrofit2.Call delegate) {
        this.delegate = delegate;
    }
}
