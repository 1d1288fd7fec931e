// Stand-in for androidx concurrent's CallbackToFutureAdapter.Completer as the merged build names it (called FutureCompleter in MultiTypeListener, a name another class holds): completes a future and holds its cancellation future.
package unnamed;

public class ResolverCompleter {
    public CancellationFuture cancellationFuture = new CancellationFuture();
    public Object value;
    public Throwable exception;
    public boolean done;

    public synchronized boolean set(Object value) {
        if (this.done) {
            return false;
        }
        this.done = true;
        this.value = value;
        return true;
    }

    public synchronized boolean setException(Throwable exception) {
        if (this.done) {
            return false;
        }
        this.done = true;
        this.exception = exception;
        return true;
    }
}
