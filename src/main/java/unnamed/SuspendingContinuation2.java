/*
 * Resumable state for a suspend call. invokeSuspend stores the resumed value, sets the top bit of
 * resultFlags, and calls FlowCollectors.collectSuspend again with this object.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
    public CoroutineScopeRef coroutineScope;
    public FlowState state;
    public Object result;
    public int resultFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return FlowCollectors.collectSuspend(null, null, this);
    }

    public SuspendingContinuation2(Continuation2 continuation) {
        super(continuation);
    }
}
