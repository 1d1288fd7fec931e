/*
 * Holds the resume state for body's suspending run: invokeSuspend stores the resumed value in
 * result, sets the top bit of label, and re-enters run with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingTask body;
    public FlowState collectorFlow;
    public SuspendingTask stateHolder;
    public boolean started;

    public SuspendContinuation2(SuspendingTask body, ContinuationBase continuationBase) {
        super(continuationBase);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.body.run(null, this);
    }
}
