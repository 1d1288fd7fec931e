// Stand-in for the billing SDK's purchase origin (merged build name PurchaseKind): where a transaction came from.
package unnamed;

public enum PurchaseKind {
    GOOGLE_PURCHASE,
    GOOGLE_RESTORED_PURCHASE,
    AMAZON_PURCHASE,
    UNKNOWN_PURCHASE
}
