/*
 * Suspension state for StringFormatter2.process: it holds a v42 value, the last result and a
 * label. When resumed, it sets the top bit of label and re-enters process with itself.
 */
package unnamed;

public final class ProcessContinuation extends ContinuationImpl {
    public v42 L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StringFormatter2.process(null, null, this);
    }

    public ProcessContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
