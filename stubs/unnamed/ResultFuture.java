// Stand-in for a futures library's aggregating future (not served; merged into the original
// build under this name): collects the results of several input futures by index.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public class ResultFuture extends CompletableFuture<Object> {
    /** The input future being copied in; null once it is done or cancelled. */
    public Future task;
    public final ConcurrentHashMap<Integer, Object> values = new ConcurrentHashMap<>();

    /** Stores the value of input index. */
    public void set(int index, Object value) {
        if (value != null) {
            values.put(index, value);
        }
    }

    public void setException(Throwable error) {
        completeExceptionally(error);
    }

    /** Forgets the input that was being copied; value is what it yielded, if anything. */
    public void clearTask(Object value) {
        task = null;
    }
}
