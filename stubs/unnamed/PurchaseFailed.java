// Stand-in for a library internal that the merged build names PurchaseFailed (not served): only what TaskInvoker uses.
package unnamed;

public class PurchaseFailed {
    public Object arg0;

    public PurchaseFailed(Object arg0) {
        this.arg0 = arg0;
    }
}
