// Stand-in for a library internal that the merged build names PurchaseRequest: only the members the app's code uses.
package unnamed;

public interface PurchaseRequest {
}
