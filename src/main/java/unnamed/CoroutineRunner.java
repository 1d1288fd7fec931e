/*
 * Builds its continuation from the given block at construction and starts it only when G() is
 * called. If starting fails, the failure is unwrapped, passed back through resumeWith and then
 * rethrown.
 */
package unnamed;

public final class CoroutineRunner extends t81 {
    public final jt0 continuation;

    public CoroutineRunner(cu0 context, l52 block) {
        super(context, false);
        this.continuation = lg7.l(this, this, block);
    }

    @Override
    public final void G() {
        try {
            jt0 continuation = this.continuation;
            try {
                ec1.a(lg7.u(continuation), vi5.a);
            } catch (Throwable th) {
                // A cc1 wrapper is replaced by its inner throwable, so both resumeWith and the
                // rethrow see the underlying cause.
                if (th instanceof cc1) {
                    th = ((cc1) th).a;
                }
                resumeWith(lg7.m(th));
                throw th;
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
