// Stand-in for a library internal that the merged build names ConnectionListener (not served): only what BillingConnector, TaskRunnable2 use.
package unnamed;

public class ConnectionListener {
    public Object arg0;
    public Object arg1;

    public ConnectionListener(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
