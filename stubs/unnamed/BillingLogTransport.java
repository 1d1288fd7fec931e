// Stand-in for a library internal that the merged build names BillingLogTransport (not served): only what ServiceDispatcher uses.
package unnamed;

public class BillingLogTransport {
    public Object arg0;

    public BillingLogTransport(Object arg0) {
        this.arg0 = arg0;
    }
}
