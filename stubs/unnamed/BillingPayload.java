// Stand-in for the billing library's product details list as the merged build names it (BillingPayload).
package unnamed;

public interface BillingPayload {
}
