// Stand-in for the billing SDK's test-store billing (not served; merged build name
// SimulatedStoreBilling): a store client with no store behind it; its connection, when one is
// set, is started on request. Nothing is bought (billing answers unpaid).
package unnamed;

public class SimulatedStoreBilling extends BillingClientBase {
    public BillingConnection connection;

    public BillingConnection getConnection() {
        return this.connection;
    }

    // Told of purchases made through this client, when one is set.
    public ChatListener listener;

    public ChatListener getListener() {
        return this.listener;
    }
}
