// Stand-in for the billing SDK's purchase listener holder as the merged build names it (ListenerHost).
package unnamed;

public class ListenerHost extends BillingClientBase {
    // Told of purchases made; none are made here.
    public PurchasesListener listener;

    public PurchasesListener getListener() {
        return this.listener;
    }

}
