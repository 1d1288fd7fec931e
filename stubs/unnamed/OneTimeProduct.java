// Stand-in for the billing SDK's purchasing data of a one-time product (not served; merged build
// name OneTimeProduct): the product id and the store's details of it.
package unnamed;

public class OneTimeProduct implements PurchaseProduct {
    public final String productId;
    public ProductDetails productDetails;

    public OneTimeProduct(String productId, ProductDetails productDetails) {
        this.productId = productId;
        this.productDetails = productDetails;
    }

    @Override
    public String getProductId() {
        return this.productId;
    }
}
