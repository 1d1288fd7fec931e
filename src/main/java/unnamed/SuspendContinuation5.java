/*
 * Continuation for a StateMachine's suspend function: on resume it stores the result, sets the
 * sign bit of label and re-enters owner.resume with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public StateMachine savedMachine;
    public StateSnapshot savedState;
    public int label;
    public Object result;
    public final StateMachine owner;

    public SuspendContinuation5(StateMachine stateMachine, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, while the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
