/*
 * Continuation frame that stores the value it resumes with, sets the sign bit of label, and
 * re-enters LazyOf.await with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public DataRepository repository;
    public SuspendState state;

    public SuspendingContinuation3(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LazyOf.await(null, this);
    }
}
