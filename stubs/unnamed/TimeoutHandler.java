// Stand-in for a library internal that the merged build names TimeoutHandler: only the members the app's code uses.
package unnamed;

public class TimeoutHandler {
    public BillingClientWrapper billingClientWrapper;
    public MultiTypeListener multiTypeListener;
    public byte b;

    public TimeoutHandler(BillingClientWrapper billingClientWrapper, MultiTypeListener multiTypeListener, byte b) {
        this.billingClientWrapper = billingClientWrapper;
        this.multiTypeListener = multiTypeListener;
        this.b = b;
    }
}
