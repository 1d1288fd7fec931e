// Stand-in for the billing SDK's purchase request/result value (not served; merged build name
// PurchaseRequest): carried between purchase steps only.
package unnamed;

public interface PurchaseRequest {
}
