// Stand-in for the billing SDK's failed purchase outcome (not served; merged name).
package unnamed;

public class PurchaseFailed extends PurchaseOutcome {
    public final ConsentEvent error;

    public PurchaseFailed(ConsentEvent error) {
        this.error = error;
    }
}
