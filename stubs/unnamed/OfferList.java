// Stand-in for the billing SDK's list of a product's subscription offers as the merged build names it (OfferList): the default offer is the first.
package unnamed;

import java.util.List;


public final class OfferList {
    public final List offers;

    public OfferList(List offers) {
        this.offers = offers;
    }

    public PurchaseSource getDefaultOption() {
        return this.offers.isEmpty() ? null : (PurchaseSource) this.offers.get(0);
    }
}
