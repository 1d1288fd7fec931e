// Stand-in for a library internal that the merged build names PurchaseOptions: only the members the app's code uses.
package unnamed;

public interface PurchaseOptions {

    String getProductId();
}
