// Stand-in for the ads SDK's future helpers (not served; merged name FutureChain).
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class FutureChain {
    private FutureChain() {
    }

    // A future completed, on the executor, with the function of the source's value, or with the
    // source's (or the function's) error.
    public static ChainedFuture transform(PendingFuture source, Function function, Executor executor) {
        ChainedFuture result = new ChainedFuture();
        source.whenComplete((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            executor.execute(() -> {
                try {
                    result.complete(function.apply(value));
                } catch (Throwable t) {
                    result.completeExceptionally(t);
                }
            });
        });
        return result;
    }
}
