/*
 * Resume state for a suspending call to CoroutineUtil.emitOriginalEvent. invokeSuspend stores the
 * resumed value, sets the sign bit of flags, and calls that function again with null and this
 * continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {

    public Object[] savedLocals;

    public int stage;

    public int index;

    public Object result;

    public int flags;

    public SuspendContinuation3(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return CoroutineUtil.emitOriginalEvent(null, this);
    }
}
