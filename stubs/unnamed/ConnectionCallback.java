// Stand-in for the billing SDK's parameter builders (not served; merged build name
// ConnectionCallback, kind-dispatched): kind 16 builds the product parameters of a purchase, the
// product details (first) and the offer token (second).
package unnamed;

public final class ConnectionCallback {
    public final byte kind;
    public final boolean flag;
    public Object first;
    public Object second;

    public ConnectionCallback(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
