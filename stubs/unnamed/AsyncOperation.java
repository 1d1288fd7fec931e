// Stand-in for a library internal that the merged build names AsyncOperation: only the members the app's code uses.
package unnamed;

public class AsyncOperation {
    public BillingClientWrapper billingClientWrapper;
    public MultiTypeListener multiTypeListener;
    public boolean z;
    public byte b;

    public AsyncOperation(BillingClientWrapper billingClientWrapper, MultiTypeListener multiTypeListener, boolean z, byte b) {
        this.billingClientWrapper = billingClientWrapper;
        this.multiTypeListener = multiTypeListener;
        this.z = z;
        this.b = b;
    }
}
