// Stand-in for the billing library's client as the merged build names it (BillingClient): asks the store for purchases of a type.
package unnamed;

public interface BillingClient {
    void queryPurchaseHistory(Logger2 productType, Object listener);
}
