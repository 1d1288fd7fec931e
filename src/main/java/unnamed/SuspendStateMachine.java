/*
 * Carries resumption state for SuspendOps.awaitValue. invokeSuspend records the result, sets the
 * sign bit of label, and calls awaitValue again with this object.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public CapturedValue captured;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.awaitValue(null, null, this);
    }
}
