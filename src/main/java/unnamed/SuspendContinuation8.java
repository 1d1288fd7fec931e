/*
 * Holds the state of a suspended SuspendingSource.load call: when resumed, it stores the result,
 * sets the sign bit of state, and calls load again with itself.
 */
package unnamed;

public final class SuspendContinuation8 extends kt0 {
    public String savedText;
    public Object result;
    public int state;
    public final SuspendingSource owner;

    public SuspendContinuation8(SuspendingSource owner, jt0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption for the load call that receives it.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
