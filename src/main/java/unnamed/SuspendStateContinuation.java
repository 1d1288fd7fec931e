/*
 * Keeps the state of a suspending body between resumptions and re-enters that body with itself as
 * the continuation.
 */
package unnamed;

public final class SuspendStateContinuation extends ContinuationBase {
    public int label;
    public int[] slots;
    public Object result;
    public SuspendingBlock scratch;
    public final SuspendingBlock body;

    public SuspendStateContinuation(SuspendingBlock body, Resumable completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the top bit keeps the lower state bits, so label 2 becomes 0x80000002.
        label |= 0x80000000;
        return body.execute(null, this);
    }
}
