// Stand-in for the billing SDK's handling of a purchase history answer (not served; merged helper
// name): on an OK result (code 0) the records go to the query's listener, otherwise its error
// listener hears the code and message. Bits of mask mark the parts left at their defaults.
package unnamed;

import java.util.Map;

public final class BillingResultHandler {
    private BillingResultHandler() {
    }

    public static void handleResult(PurchaseQuery query, BillingResult result, Map records, Object extra, int mask) {
        if (result.responseCode == 0) {
            if (query.listener != null) {
                query.listener.invoke(records);
            }
        } else if (query.errorListener != null) {
            query.errorListener.invoke(result);
        }
    }
}
