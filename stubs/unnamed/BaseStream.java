package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

// Stand-in for the future base class the merged code builds on (the concurrency library's
// abstract future internals are not reachable under these names): a value slot that is set
// once through compareAndSetValue, with hooks run when the future completes.
public abstract class BaseStream {
    public static final Helper helper = new Helper();

    public volatile Object value;

    /**
     * Runs once when the future completes.
     */
    public void reset() {
    }

    /**
     * Describes what the future is waiting for, or null when nothing is pending.
     */
    public String describe() {
        return null;
    }

    /**
     * The value a completed source future gives: its own value slot when it is a BaseStream,
     * else its result, or the failure it ended with.
     */
    public static Object resolveValue(Card source) {
        if (source instanceof BaseStream) {
            return ((BaseStream) (Object) source).value;
        }
        try {
            return ((Future) source).get();
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    /**
     * Runs the completion hook and wakes every thread waiting on the future.
     */
    public static void complete(BaseStream future, boolean interrupted) {
        future.reset();
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class Helper {
        public final synchronized boolean compareAndSetValue(BaseStream future, Object expected, Object update) {
            if (future.value != expected) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
