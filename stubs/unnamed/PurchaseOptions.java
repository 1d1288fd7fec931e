// Stand-in for the billing SDK's purchasable option of a store product (not served; merged build
// name PurchaseOptions): told by its product id.
package unnamed;

public interface PurchaseOptions {

    String getProductId();
}
