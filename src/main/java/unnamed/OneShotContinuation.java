/*
 * Continuation that accepts a single resumption. It tracks its state in a volatile int that is
 * changed only through Unsafe compare-and-swap, at a field offset looked up once in the static
 * initializer.
 */
package unnamed;

public final class OneShotContinuation extends ScopedCoroutineBase {
    public static final long DECISION_OFFSET;
    private volatile int _decision$volatile;

    static {
        try {
            // A failed field lookup is rethrown unchecked, so class initialization fails.
            DECISION_OFFSET = UnsafeAccess.unsafe.objectFieldOffset(OneShotContinuation.class.getDeclaredField("_decision$volatile"));
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void resumeWith(Object v) {
        this.tryResume(v);
    }

    // Decision states: 0 = undecided, 1 = suspended, 2 = resumed.
    @Override
    public final void tryResume(Object result) {
        // A resume that arrives before suspension only records state 2 and returns. After
        // suspension it forwards the recovered result to the intercepted continuation. A second
        // resume fails with "Already resumed".
        while (true) {
            int decision = UnsafeAccess.unsafe.getIntVolatile(this, DECISION_OFFSET);
            switch (decision) {
                case 0: {
                    // A lost race means the state changed in between, so the loop reads it again
                    // instead of giving up.
                    if (!UnsafeAccess.unsafe.compareAndSwapInt(this, DECISION_OFFSET, 0, 2)) continue;
                    return;
                }
                case 1: {
                    DispatchUtils.resumeCancellable(ContinuationUtils.intercepted(this.continuation), SqlStatementUtils.recoverResult(result));
                    return;
                }
            }
            break;
        }
        Errors.fail("Already resumed");
    }

    public OneShotContinuation(Resumable uCont, ExecutionContext context) {
        super(uCont, context);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
