// Stand-in for the HTTP layer's callback forwarder (not served internal; merged name): the call
// whose answer it forwards to the caller's thread.
package unnamed;

public class CallForwarder {
    public final ExecutorCall call;

    public CallForwarder(ExecutorCall call) {
        this.call = call;
    }
}
