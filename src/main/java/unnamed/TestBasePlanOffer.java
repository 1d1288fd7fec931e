/*
 * Implements PurchaseSource with a fixed base plan id, an empty tags list, and the offers, pricing
 * context and billing options passed in; getStore returns billing and getProducts returns the
 * empty tags list.
 */
package unnamed;

import java.util.List;

public final class TestBasePlanOffer implements PurchaseSource
{
    public final List offers;
    public final String basePlanId;
    public final List tags;
    public final PresentedOfferingContext pricing;
    public final DefaultOptions billing;

    public TestBasePlanOffer(final List offers, final PresentedOfferingContext pricing, final DefaultOptions billing) {
        // pricing and billing are checked for null through getClass; offers is not checked, though
        // getId dereferences it.
        pricing.getClass();
        billing.getClass();
        this.offers = offers;
        this.basePlanId = "testBasePlanId";
        this.tags = EmptyList.INSTANCE;
        this.pricing = pricing;
        this.billing = billing;
    }

    @Override
    public final PurchaseOptions getStore() {
        return this.billing;
    }

    @Override
    public final List getProducts() {
        return this.tags;
    }

    @Override
    public final PresentedOfferingContext getPriceInfo() {
        return this.pricing;
    }

    @Override
    public final List getPurchases() {
        return this.offers;
    }

    @Override
    public final String getId() {
        // With exactly one offer the id is the base plan id alone; with any other count, zero
        // included, ":testOfferId" is appended to it.
        if (this.offers.size() == 1) {
            return this.basePlanId;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(this.basePlanId);
        sb.append(":testOfferId");
        return sb.toString();
    }
}
