/*
 * StoreViewModelBase with nothing of its own; it only passes the host up.
 */
package unnamed;

public final class PurchaseHistoryStore extends StoreViewModelBase {

    public PurchaseHistoryStore(StoreHost host) {
        super(host);
    }
}
