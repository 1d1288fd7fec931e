// Stand-in for a library internal that the merged build names OneTimeProduct: only the members the app's code uses.
package unnamed;

public class OneTimeProduct {
    public ProductDetails productDetails;
}
