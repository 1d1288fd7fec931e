/*
 * Continuation that stores the value it is resumed with and re-enters SourceFlow.collect with
 * itself, setting the sign bit of label so the call resumes its saved state rather than starting a
 * fresh collection.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationBase {
    public CollectTarget owner;
    public Object result;
    public int label;

    public final SourceFlow flow;

    public FlowCollectContinuation(SourceFlow flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
