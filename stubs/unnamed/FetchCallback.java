// Stand-in for a library internal that the merged build names FetchCallback: only the members the app's code uses.
package unnamed;

public class FetchCallback {
    public BillingSession billingSession;

    public FetchCallback(BillingSession billingSession) {
        this.billingSession = billingSession;
    }
}
