// Stand-in for the billing SDK's customer-info fetch callback as the merged build names it (FetchCallback): records the user whose info arrived.
package unnamed;

public class FetchCallback {
    public final BillingSession session;
    public String lastUserId;

    public FetchCallback(BillingSession session) {
        this.session = session;
    }

    public void onFetched(String appUserId) {
        this.lastUserId = appUserId;
    }
}
