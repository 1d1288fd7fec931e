/*
 * Completion node that hands the completion throwable straight to a stored callback.
 */
package unnamed;

/**
 * Forwards a completion throwable to a {@link Callback}.
 */
public final class ExceptionHandlerAdapter extends CompletionNode {
    public final Callback handler;

    public ExceptionHandlerAdapter(Callback handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isOnCancelling()
    {
        return false;
    }

    @Override
    public final void onCompletion(Throwable throwable) {
        // The throwable reaches the callback unchanged, with no wrapping or filtering.
        handler.invoke(throwable);
    }
}
