// Stand-in for a handler of the component runtime's event bus (not served; merged build name
// EventHandler): called with nothing when its event fires. The merged name also holds the billing
// SDK's report of a failed store transaction (handleTransactionError).
package unnamed;

public interface EventHandler {
    void handle();

    /**
     * A store transaction that failed with error: the failure is logged and handler runs.
     */
    static void handleTransactionError(EventHandler handler, StoreTransaction transaction, ConsentEvent error) {
        android.util.Log.e("[Purchases] - ERROR", "Transaction " + transaction.orderId + " of " + transaction.productIds + " failed: " + error);
        handler.handle();
    }
}
