// Stand-in for the billing library's in-app message parameters as the client's show call takes
// them (not served; merged build name PurchaseParams).
package unnamed;

public interface PurchaseParams {
}
