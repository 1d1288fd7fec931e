/*
 * Holds the state of a suspended function that steps through an Iterator; invokeSuspend stores the
 * resumed value and re-runs CoroutineUtil.runSuspend with this object.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationBase {
    public Object result;
    public int suspendState;
    public Iterator iterator;

    @Override
    public final Object invokeSuspend(Object step) {
        this.result = step;
        // Sets bit 31 while leaving the lower bits of suspendState unchanged.
        this.suspendState |= Integer.MIN_VALUE;
        return CoroutineUtil.runSuspend(null, this);
    }

    public IteratorContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
