/*
 * Runs the work in doWork and turns any exception it throws into a failure of the optional
 * TaskCompletionSource instead of letting it escape run. When no source was given, the exception
 * is dropped.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CompletionRunnable implements Runnable {

    private final TaskCompletionSource completionSource;

    public CompletionRunnable() {
        this.completionSource = null;
    }

    public CompletionRunnable(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    public void reportError(Exception runtimeException) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (taskCompletionSource != null) {
            // trySetException returns false instead of throwing when the task is already
            // completed, so a late failure never overrides an earlier result.
            taskCompletionSource.trySetException(runtimeException);
        }
    }

    public final TaskCompletionSource getCompletionSource() {
        return this.completionSource;
    }

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception exception) {
            reportError(exception);
        }
    }

    public abstract void doWork();
}
