// Stand-in for a library internal that the merged build names PurchaseSuccess (not served): only what TaskInvoker uses.
package unnamed;

public class PurchaseSuccess {
    public Object arg0;

    public PurchaseSuccess(Object arg0) {
        this.arg0 = arg0;
    }
}
