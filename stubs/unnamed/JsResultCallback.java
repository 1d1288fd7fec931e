// Stand-in for androidx javascriptengine's evaluation callback as the merged build names it (JsResultCallback): completes the future with the result or the error.
package unnamed;

public class JsResultCallback {
    public final IsolateHandle isolate;
    public final ResolverCompleter completer;

    public JsResultCallback(IsolateHandle isolate, ResolverCompleter completer) {
        this.isolate = isolate;
        this.completer = completer;
    }

    public void reportResult(String result) {
        removePending();
        this.completer.set(result);
    }

    public void reportError(String error) {
        removePending();
        this.completer.setException(new IllegalStateException(error));
    }

    private void removePending() {
        synchronized (this.isolate.lock) {
            this.isolate.pendingCompleters.remove(this.completer);
        }
    }
}
