// Stand-in for a billing SDK session callback under the merged build's name SessionCallback (kind 0:
// the end of a purchase restore): keeps the customer info on the session and passes it on.
package unnamed;

public final class SessionCallback {
    public final byte kind;
    public final BillingSession session;
    public final EventListener3 listener;

    public SessionCallback(BillingSession session, EventListener3 listener, byte kind) {
        this.kind = kind;
        this.session = session;
        this.listener = listener;
    }

    public final void onRestored(ConsentData info) {
        this.session.lastResult = info;
        this.listener.onResult(info);
    }

    public final void onFailed(ConsentEvent error) {
        this.listener.onEvent(error);
    }
}
