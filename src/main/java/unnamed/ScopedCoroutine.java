/*
 * Wraps a block as a coroutine bound to this object and starts it in run(). If starting throws,
 * the throwable, unwrapped to its field a when it is a cc1, is passed to resumeWith through
 * SpanFactory.m. It is then rethrown unchecked so the caller still sees it.
 */
package unnamed;

public final class ScopedCoroutine extends Deferred2 {
    public final Continuation2 coroutine;

    public ScopedCoroutine(CoroutineContextElement context, BiCallback block) {
        super(context, false);
        this.coroutine = SpanFactory.l(this, this, block);
    }

    @Override
    public final void run() {
        try {
            ec1.a(SpanFactory.u(this.coroutine), vi5.a);
        } catch (Throwable th) {
            Throwable cause = th;
            if (cause instanceof cc1) {
                cause = ((cc1) cause).a;
            }
            resumeWith(SpanFactory.m(cause));
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
