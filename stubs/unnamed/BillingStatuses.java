// Stand-in for the billing library's fixed feature-check results (not served; merged name).
package unnamed;

public final class BillingStatuses {
    public static final BillingResult notReady = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult defaultStatus = new BillingResult(6, "");
    public static final BillingResult supported = new BillingResult(0, "");
    public static final BillingResult unsupported = new BillingResult(-2, "Product details are not supported.");

    private BillingStatuses() {
    }
}
