// Stand-in for the billing SDK's store product as the merged build names it (StoreProduct): id, type, price, period and purchase options of one product.
package unnamed;

public interface StoreProduct {
    String getId();

    Period2 getPeriod();

    Price getPrice();

    PurchaseType getType();

    PurchaseOptions getPurchaseOptions();

    OfferList buildOfferings();

    StoreProduct withPresentedOffering(PresentedOfferingContext presentedOfferingContext);

    PurchaseSource getDefaultPurchaseOption();

    // The product as the store's older product-details query describes it: its id and type name.
    default ProductInfo getProductInfo() {
        return new ProductInfo(getId(), getType() == PurchaseType.SUBS ? "subs" : "inapp");
    }
}
