// Stand-in for static helpers of merged library code that the build gathered under the name
// BaseMessage (precondition checks, task submission). Owners of other callers add their members.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BaseMessage {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private BaseMessage() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    // Rejects an index outside 0..size-1.
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    // Runs a Callable or Runnable task on a background thread; the future gets its result or error.
    public static PendingFuture submit(Object task) {
        PendingFuture future = new PendingFuture();
        BACKGROUND.execute(() -> {
            try {
                if (task instanceof Callable) {
                    future.complete(((Callable) task).call());
                } else {
                    ((Runnable) task).run();
                    future.complete(null);
                }
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        return future;
    }
}
