// Stand-in for a library internal that the merged build names StoreTransactionKey: only the members the app's code uses.
package unnamed;

public class StoreTransactionKey {
    public StoreTransaction storeTransaction;

    public StoreTransactionKey(StoreTransaction storeTransaction) {
        this.storeTransaction = storeTransaction;
    }
}
