// Stand-in for the billing SDK's store-specific purchasing data of a product (not served; merged
// build name PurchaseProduct): a one-time product or a subscription option, told by its product id.
package unnamed;

public interface PurchaseProduct extends PurchaseOptions {
}
