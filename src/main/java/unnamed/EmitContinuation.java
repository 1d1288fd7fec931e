/*
 * Suspension state for pv1.emit: it keeps the collector to resume, the last result and a label,
 * and it re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Collector L$0;
    public final pv1 this$0;

    public EmitContinuation(pv1 collector, Continuation2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before emit is re-entered with this object, and the lower
        // bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
