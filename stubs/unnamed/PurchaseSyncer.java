// Stand-in for the billing SDK's purchase syncer as the merged build names it (PurchaseSyncer). No backend is reachable: each sync fails with a network error through its error step.
package unnamed;

public class PurchaseSyncer {
    public void sync(StoreTransaction transaction, Object receiptInfo, Object storeUserId, boolean isRestore, String appUserId, PurchaseSyncMode mode, boolean allowSharing, l52 onSuccess, l52 onError) {
        onError.invoke(transaction, new ConsentEvent(ErrorCode.NetworkError, "No backend is reachable."));
    }
}
