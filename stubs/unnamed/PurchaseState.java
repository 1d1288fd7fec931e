// Stand-in for the billing SDK's purchase state (merged build name PurchaseState).
package unnamed;

public enum PurchaseState {
    UNSPECIFIED_STATE,
    PURCHASED,
    PENDING
}
