// Stand-in for a library internal that the merged build names BillingLogTransformer (not served): only what ServiceDispatcher uses.
package unnamed;

public class BillingLogTransformer {
    public Object arg0;

    public BillingLogTransformer(Object arg0) {
        this.arg0 = arg0;
    }
}
