// Stand-in for the billing library's service connection (not served; merged name): the connector it
// belongs to and whether it is the primary one; a listener made for a connection owner carries that
// owner, whose pending task starts once the store is connected.
package unnamed;

public class ConnectionListener {
    public Object arg0;
    public Object arg1;
    public ConnectionOwner owner;

    public ConnectionListener(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public ConnectionListener(ConnectionOwner owner) {
        this.owner = owner;
    }
}
