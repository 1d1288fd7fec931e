// Stand-in for an SDK's event payload (not served; merged name): its encoded bytes.
package unnamed;

public class PayloadMessage {
    public final byte[] bytes;

    public PayloadMessage(byte[] bytes) {
        this.bytes = bytes;
    }
}
