package unnamed;

import java.util.Iterator;
import java.util.List;

public interface PurchaseSource {
    /**
     * Returns the first purchase whose pricing phase amount is above zero. Zero-amount phases are
     * skipped, and null comes back when none qualifies or the list is empty.
     */
    default PricingPhase findActivePurchase() {
        Object next;
        Iterator it = ((Iterable) getPurchases()).iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            next = null;
            if (!hasNext) {
                break;
            }
            next = it.next();
            if (((Price) ((PricingPhase) next).price).amount > 0L) {
                break;
            }
        }
        return (PricingPhase) next;
    }

    String getId();

    List getPurchases();

    List getProducts();

    PresentedOfferingContext getPriceInfo();

    PurchaseOptions getStore();

    /**
     * The pricing phases of this option, the same list as getPurchases.
     */
    default List getPhases() {
        return getPurchases();
    }

    /**
     * The discounted phase of this option; an option without one returns null.
     */
    default PricingPhase getDiscountPhase() {
        return null;
    }
}
