// Stand-in for a library internal that the merged build names StoreCountryCallback: only the members the app's code uses.
package unnamed;

public class StoreCountryCallback {
    public BillingCoordinator billingCoordinator;
    public Callback callback;
    public Callback callback2;

    public StoreCountryCallback(BillingCoordinator billingCoordinator, Callback callback, Callback callback2) {
        this.billingCoordinator = billingCoordinator;
        this.callback = callback;
        this.callback2 = callback2;
    }
}
