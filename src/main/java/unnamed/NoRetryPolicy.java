/*
 * A RetryPolicy that declines every retry, whatever the error.
 */
package unnamed;

public final class NoRetryPolicy extends RetryPolicy {
   public NoRetryPolicy(CancellableTask parent) {
      super(parent);
   }

   @Override
   public final boolean shouldRetry(Throwable error) {
      return false;
   }
}
