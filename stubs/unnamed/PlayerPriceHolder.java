// Stand-in for the billing SDK's wrapper of a store product (not served; merged build name
// PlayerPriceHolder): the product with its own price and its purchase options.
package unnamed;

public final class PlayerPriceHolder {
    public final Product product;

    public PlayerPriceHolder(Product product) {
        this.product = product;
    }

    public interface Product {
        Offerings getOfferings();

        Price getPrice();
    }
}
