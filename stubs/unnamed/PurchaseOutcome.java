// Stand-in for the billing SDK's purchase outcome (not served; merged name): a success or a failure.
package unnamed;

public abstract class PurchaseOutcome {
}
