/*
 * Reacts when one child of an await-all group finishes. On failure it tries to resume the shared
 * continuation with the exception and, when that succeeds, disposes the stored disposer. On
 * success it decrements the shared not-completed counter, and the call that brings it to zero
 * collects every deferred's value and resumes with that list. The disposer field is read through
 * an Unsafe offset computed once in the static initializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompletionHandler extends CompletionNode {
    // Read through DISPOSER_OFFSET
    private volatile Object _disposer$volatile;

    public Stoppable handle;

    public final AwaitAllState joinState;

    public final Continuation3 continuation;

    public CompletionHandler(final AwaitAllState state,
                             final Continuation3 continuation)
    {
        super();

        this.joinState=state;
        this.continuation=continuation;
    }

    @Override public final void onChildDone(final Throwable cause)
    {
        if(cause!=null)
        {
            // Fail fast: resume with the first exception and dispose the remaining handlers
            final Logger2 t=continuation.tryResume(new CompletedExceptionally(cause,
                    false), null);

            if(t!=null)
            {
                // A non-null token from tryResume means this call got to resume, so it must be
                // completed with that same token.
                continuation.completeResume(t);

                final Disposer disposer;

                // Volatile read through DISPOSER_OFFSET; a null disposer is skipped.
                if((disposer=(Disposer) UnsafeAccess.unsafe.getObjectVolatile(this, CompletionHandler.DISPOSER_OFFSET))!=null)
                    disposer.dispose();
            }
        }
        else
        {
            // The last completed deferred resumes with all results
            if(AwaitAllState.notCompletedUpdater.decrementAndGet(joinState)==0)
            {
                final Deferred[] deferreds;

                // Results follow the order of joinState.deferreds, not the order in which they
                // completed.
                final List<Object> result=new ArrayList<>((deferreds=joinState.deferreds).length);

                for(final Deferred e : deferreds)
                    result.add(e.getCompleted());

                continuation.resumeWith(result);
            }
        }
    }

    public static final long DISPOSER_OFFSET;

    static {
        try {
            DISPOSER_OFFSET=UnsafeAccess.unsafe.objectFieldOffset(CompletionHandler.class
                    .getDeclaredField("_disposer$volatile"));
        } catch(final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast lets a checked exception escape without being declared; the
     * RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
