/*
 * Stores the resumed value and re-enters the owning zi4 through g, passing itself.
 */
package unnamed;

public final class SuspendContinuation7 extends kt0 {

    public int savedInt;
    public Object result;
    public int resultState;
    public final zi4 owner;

    public SuspendContinuation7(zi4 coroutineOwner, kt0 continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of resultState is set before g runs again.
        this.resultState |= 0x80000000;
        return this.owner.g(0, this);
    }
}
