/*
 * Stoppable that decides whether a failure may be retried and exposes its parent task.
 */
package unnamed;

public interface FailureHandler extends Stoppable {

    boolean isRetryable(Throwable cause);

    CancellableTask getParent();
}
