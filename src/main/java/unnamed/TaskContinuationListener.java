/*
 * Resumes one continuation from either a task failure or an HTTP call outcome. Failures of either
 * kind resume it with an error. A response with a successful status resumes it with the body, and
 * any other response resumes it with an UnhandledLogTypeException that wraps the whole response.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskContinuationListener implements OnFailureListener, HttpCallback {

    public final Continuation3 continuation;

    public TaskContinuationListener(Continuation3 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception exception) {
        exception.getClass();
        Kind.resumeWithException(continuation, exception);
    }

    @Override
    public final void onCallFailure(HttpCall call, Throwable throwable) {
        FailureResult failure = new FailureResult(throwable);
        continuation.resumeWith(failure);
    }

    @Override
    public final void onCallResponse(HttpCall call, ApiResponse response) {
        if (response.status.isSuccessful()) {
            Object value = response.body;
            continuation.resumeWith(value);
        } else {
            UnhandledLogTypeException exception = new UnhandledLogTypeException(response);
            FailureResult failure = new FailureResult(exception);
            continuation.resumeWith(failure);
        }
    }
}
