// Stand-in for a billing SDK session step under the merged build's name SessionAction (kind 20: the
// purchase restore). The billing stand-in holds no purchase, so a restore finds none and hands a
// customer info without entitlements to its callback.
package unnamed;

public final class SessionAction {
    public final byte kind;
    public final BillingSession session;
    public final SessionCallback callback;

    public SessionAction(BillingSession session, SessionCallback callback, byte kind) {
        this.kind = kind;
        this.session = session;
        this.callback = callback;
    }

    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 20:
                this.callback.onRestored(new ConsentData());
                return null;
            default:
                return null;
        }
    }
}
