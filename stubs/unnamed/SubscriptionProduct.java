// Stand-in for the billing SDK's purchasing data of a subscription option (not served; merged build
// name SubscriptionProduct): the product id, the store's details of it and the chosen offer's token.
package unnamed;

public class SubscriptionProduct implements PurchaseProduct {
    public final String productId;
    public ProductDetails productDetails;
    public String offerToken;

    public SubscriptionProduct(String productId, ProductDetails productDetails, String offerToken) {
        this.productId = productId;
        this.productDetails = productDetails;
        this.offerToken = offerToken;
    }

    @Override
    public String getProductId() {
        return this.productId;
    }
}
