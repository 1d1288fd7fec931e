// Stand-in for the billing SDK's successful purchase outcome (not served; merged name).
package unnamed;

public class PurchaseSuccess extends PurchaseOutcome {
    public final PurchaseRequest request;

    public PurchaseSuccess(PurchaseRequest request) {
        this.request = request;
    }
}
