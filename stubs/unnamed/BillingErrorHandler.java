// Stand-in for the billing SDK's query error handler (an internal under a merged name): a failed
// query is reported to its callback.
package unnamed;

public class BillingErrorHandler {
    public final BillingCallback callback;
    public final byte kind;

    public BillingErrorHandler(BillingCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onError(Exception e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
