// Stand-in for the billing SDK's store-billing base as the merged build names it (BillingClientBase): the store connection's listeners and its product query. Billing here answers unpaid and the store offers no products.
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public abstract class BillingClientBase {
    // Told of purchase errors and of purchases made; none are made here.
    public ErrorHandler3 errorHandler;

    public ErrorHandler3 errorHandler() {
        return this.errorHandler;
    }

    public ErrorHandler3 getErrorHandler() {
        return this.errorHandler;
    }

    // The store has no products to offer, so every query answers with an empty list.
    public void querySkuDetails(PurchaseType type, Set productIds, PurchaseFlowAction onReceived, ActionInvoker2 onError) {
        onReceived.invoke(new ArrayList());
    }

    // The store holds no purchases, so a purchases query answers with an empty list.
    public void runQuery(BillingCallback onResult, BillingErrorHandler onError, String productType) {
        onResult.onResult(new ArrayList());
    }
}
