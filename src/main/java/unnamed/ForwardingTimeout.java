/*
 * A Timeout that passes every call straight to a replaceable delegate, so the deadline and timeout
 * state read and changed belong to the delegate, not to this object. Each mutator returns whatever
 * the delegate returns, not this wrapper. A null delegate or TimeUnit is rejected early by
 * getClass(), which throws NullPointerException.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {
    /**
     * Public and non-final, so callers can swap the delegate; later calls then act on the new one.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        super();
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadline(long nanoTime) {
        return this.delegate.deadline(nanoTime);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long duration, TimeUnit timeUnit) {
        timeUnit.getClass();
        return this.delegate.timeout(duration, timeUnit);
    }
}
