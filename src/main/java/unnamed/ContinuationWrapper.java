/*
 * Continuation that records a resumed value and re-enters its owner's execute with itself as the
 * state holder.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendWorker owner;

    public ContinuationWrapper(SuspendWorker owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, while the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
