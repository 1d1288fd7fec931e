/*
 * Passes state changes to the presenter: a false state gets a StateHandler from its provider and
 * calls handle(), while true does nothing.
 */
package unnamed;

public final class SessionStateListener implements StateListener
{
    public final SessionManager2 presenter;

    public SessionStateListener(final SessionManager2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStateChanged(final boolean b) {
        if (!b) {
            ((StateHandler)this.presenter.stateHandlerProvider.get()).handle();
        }
    }
}
