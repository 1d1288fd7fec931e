// Stand-in for the billing SDK's product query source as the merged build names it (StoreSource): the product type asked for.
package unnamed;

public class StoreSource {
    public final PurchaseType productType;

    public StoreSource(PurchaseType productType) {
        this.productType = productType;
    }
}
