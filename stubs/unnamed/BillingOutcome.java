// Stand-in for the billing library's BillingResult as a second merged name (BillingOutcome).
package unnamed;

public class BillingOutcome extends BillingResult {
}
