// Stand-in for the billing SDK's listener of a purchases query (not served; merged name): gets
// the billing result and the purchases found.
package unnamed;

import java.util.List;

public interface PurchasesQueriedListener {
    void onPurchasesQueried(BillingResult result, List purchases);
}
