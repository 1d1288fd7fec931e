// Stand-in for the billing SDK's purchase-query callback (an internal under a merged name): the
// result of a purchases query for one product type is handed on to the next callback, if any.
// The store here has no purchases, so results are empty and the user stays unpaid.
package unnamed;

import java.util.List;

public class BillingCallback {
    public final Object connection;
    public final boolean flag;
    public final String query;
    public final BillingCallback next;
    public final byte kind;
    public List result;
    public Exception error;

    public BillingCallback(Object connection, boolean flag, String query, BillingCallback next, byte kind) {
        this.connection = connection;
        this.flag = flag;
        this.query = query;
        this.next = next;
        this.kind = kind;
    }

    public void onResult(List purchases) {
        this.result = purchases;
        if (next != null) {
            next.onResult(purchases);
        }
    }

    public void onError(Exception e) {
        this.error = e;
        if (next != null) {
            next.onError(e);
        }
    }
}
