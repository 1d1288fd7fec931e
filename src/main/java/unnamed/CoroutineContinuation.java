/*
 * Continuation whose public fields hold collector, state, label and result; invokeSuspend stores
 * the result and re-enters TextViewUtils.process with itself.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public Collector2 collector;
    public Flow2 state;
    public int label;
    public Object result;
    public boolean started;

    public CoroutineContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the sign bit and keeps the low bits of label, so label is negative
        // after each resume.
        this.label |= Integer.MIN_VALUE;
        return TextViewUtils.process(null, false, null, this);
    }
}
