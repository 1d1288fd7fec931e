package unnamed;

import java.util.Iterator;
import java.util.List;

public interface PurchaseSource {
    /**
     * Returns the first purchase whose pricing phase amount is above zero. Zero-amount phases are
     * skipped, and null comes back when none qualifies or the list is empty.
     */
    default PurchaseRecord findActivePurchase() {
        Object next;
        Iterator it = ((Iterable) CollectionUtils.asIterable(getPurchases())).iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            next = null;
            if (!hasNext) {
                break;
            }
            next = it.next();
            if (((PurchaseRecord) next).pricingPhase.amount > 0L) {
                break;
            }
        }
        return (PurchaseRecord) next;
    }

    String getId();

    List getPurchases();

    List getProducts();

    pw3 getPriceInfo();

    StoreProductInfo getStore();
}
