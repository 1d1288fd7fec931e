// Stand-in for a library internal that the merged build names TrustStoreReceiver: only the members the app's code uses.
package unnamed;

public class TrustStoreReceiver {
    public byte b;

    public TrustStoreReceiver(byte b) {
        this.b = b;
    }
}
