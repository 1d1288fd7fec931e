/*
 * A cancellation signal that carries the collector whose flow stopped, and it is built with an
 * empty stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Collector flow;

    @Override
    public final Throwable fillInStackTrace() {
        // Replacing the trace with an empty array skips the usual stack capture each time one of
        // these is created.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public FlowAbortException(Collector flow) {
        super("Flow was aborted, no more elements needed");
        this.flow = flow;
    }
}
