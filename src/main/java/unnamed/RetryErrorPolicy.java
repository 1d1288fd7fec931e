/*
 * A job whose isRetryable treats a ChildCancellationException as retryable. It leaves any other
 * error to the inherited tryCancel, which decides the result.
 */
package unnamed;

public final class RetryErrorPolicy extends ScopedJob {
    public RetryErrorPolicy(Continuation2 continuation, CoroutineContextElement coroutineExceptionHandler) {
        super(continuation, coroutineExceptionHandler);
    }

    @Override
    public final boolean isRetryable(Throwable error) {
        boolean result;
        if (error instanceof ChildCancellationException) {
            result = true;
        } else {
            result = super.tryCancel(error);
        }

        return result;
    }
}
