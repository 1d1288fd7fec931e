// Stand-in for a library internal that the merged build names BillingWrapper (not served): only what PurchaseLogMessage, TaskCallbackHolder use.
package unnamed;

public class BillingWrapper {
}
