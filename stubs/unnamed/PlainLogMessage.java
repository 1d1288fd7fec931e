// Stand-in for the billing SDK's fixed log messages (not served; merged name), one class switching
// on its kind byte: invoke gives the text only when a line is logged. Kind 6: a pending request gave
// up waiting for the store connection; 10: a reconnect is already scheduled.
package unnamed;

public class PlainLogMessage implements Supplier2 {
    public final Object category;
    public final byte kind;

    public PlainLogMessage(Object category, byte kind) {
        this.category = category;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 6:
                return "Timed out waiting for the billing service to connect; failing the pending request.";
            case 10:
                return "Billing service reconnection already scheduled.";
            default:
                return String.valueOf(this.category);
        }
    }
}
