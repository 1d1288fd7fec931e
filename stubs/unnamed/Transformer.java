// Stand-in for the billing library's purchases-updated listener as the merged build names it (Transformer): told the result and the purchases.
package unnamed;

import java.util.List;

public interface Transformer {
    void onPurchasesUpdated(BillingResult billingResult, List list);
}
