// Stand-in for the billing library's product entry of a purchase flow (not served; merged build name
// ProductParams): the product details and offer token its builder (ConnectionCallback kind 16) holds.
package unnamed;

public class ProductParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductParams(ConnectionCallback builder) {
        this.productDetails = (ProductDetails) builder.first;
        this.offerToken = (String) builder.second;
    }
}
