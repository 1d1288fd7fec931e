// Stand-in for a library's retry policy base (merged build name RetryPolicy): decides whether a failed task runs again.
package unnamed;

public abstract class RetryPolicy {
    public final CancellableTask parent;

    public RetryPolicy(CancellableTask parent) {
        this.parent = parent;
    }

    public abstract boolean shouldRetry(Throwable error);
}
