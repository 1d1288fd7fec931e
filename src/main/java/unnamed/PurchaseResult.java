/*
 * Immutable holder pairing a PurchaseInfo with a boolean success flag.
 */
package unnamed;

public final class PurchaseResult {
    public final PurchaseInfo result;
    public final boolean success;

    public PurchaseResult(PurchaseInfo purchaseInfo, boolean success) {
        this.result = purchaseInfo;
        this.success = success;
    }
}
