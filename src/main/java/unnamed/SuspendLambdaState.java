/*
 * Holds the suspended state of a SyncManager.sync call: its saved locals, last result and resume
 * label. invokeSuspend records the value it resumes with, then re-enters sync, passing this object
 * as the continuation.
 */
package unnamed;

public final class SuspendLambdaState
extends ContinuationBase {
    public SyncManager p$0;
    public Object L$0;
    public Object L$1;
    public SyncState p$;
    public Object result;
    public int label;
    public final SyncManager owner;

    public SuspendLambdaState(SyncManager owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label while keeping its lower bits before calling back into sync.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
