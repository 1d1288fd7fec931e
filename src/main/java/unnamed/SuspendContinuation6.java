/*
 * On resume it records the result, sets the top bit of label and calls the stored
 * SuspendingOperation's execute again, passing itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationBase {
    public SuspendingOperation continuation;
    public Object result;
    public int label;
    public final SuspendingOperation stateMachine;

    public SuspendContinuation6(SuspendingOperation arg1,ContinuationBase arg2) {
        super(arg2);
        stateMachine=arg1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result=result;
        // OR-ing in 0x80000000 sets the sign bit and leaves the lower bits of label unchanged.
        this.label|=0x80000000;
        return stateMachine.execute(null,this);
    }
}
