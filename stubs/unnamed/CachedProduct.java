// Stand-in for a product the billing SDK cached with a purchase as the merged build names it (CachedProduct): the option bought.
package unnamed;

public class CachedProduct {
    public final SubscriptionOption option;

    public CachedProduct(SubscriptionOption option) {
        this.option = option;
    }
}
