/*
 * Continuation frame for SuspendingStateMachine: invokeSuspend stores the resumed result, sets the
 * sign bit of label, and calls the owner's continueWith again with this frame.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {

    public final SuspendingStateMachine owner;

    public int label;
    public Object result;

    public SuspendingContinuation(SuspendingStateMachine owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return owner.continueWith(this);
    }
}
