/*
 * StoreViewModelBase with nothing of its own; it only passes the host up.
 */
package unnamed;

public final class ProductDetailsStore extends StoreViewModelBase {

    public ProductDetailsStore(StoreHost host) {
        super(host);
    }
}
