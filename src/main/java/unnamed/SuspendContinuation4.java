/*
 * Continuation that saves each resumed result and passes itself back to its owner's resumeSuspend.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public Object key;
    public final SuspendOwner owner;
    public FlowSource flow;
    public Object result;
    public int label;

    public SuspendContinuation4(SuspendOwner ownerVar, Continuation2 continuation2) {
        super(continuation2);
        this.owner = ownerVar;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label as a flag and keeps the lower bits unchanged.
        this.label |= 0x80000000;
        return this.owner.resumeSuspend(this, null);
    }
}
