package unnamed;

/**
 * Holds the cause of a failure. The constructor rejects a null cause with NullPointerException.
 */
public final class FailedFuture {
    public final Throwable cause;

    static {
        new FailedFuture(new TaggedException("Failure occurred while trying to finish a future.", (byte) 1));
    }

    public FailedFuture(Throwable cause) {
        // Reading the flag makes sure FutureBase is initialized first
        boolean enabled = FutureBase.enabled;
        if (cause == null) {
            throw new NullPointerException();
        }
        this.cause = cause;
    }
}
