// Stand-in for the billing SDK's store connection under the merged build's name BillingConnection:
// the store client it drives and the session it reports to. Starting it only marks it started: the
// store stand-in has nothing to connect to and answers unpaid.
package unnamed;

public class BillingConnection {
    public final Object client;
    public final BillingSession session;
    public boolean started;

    public BillingConnection(Object client, BillingSession session) {
        this.client = client;
        this.session = session;
    }

    public void start() {
        this.started = true;
    }
}
