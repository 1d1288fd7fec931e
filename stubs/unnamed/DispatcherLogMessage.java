// Stand-in for the billing SDK's log messages about its store dispatcher (not served; merged name),
// one class switching on its kind byte. Kind 1: the store connection is set up.
package unnamed;

public class DispatcherLogMessage implements Supplier2 {
    public final Object category;
    public final Dispatcher dispatcher;
    public final byte kind;

    public DispatcherLogMessage(Object category, Dispatcher dispatcher, byte kind) {
        this.category = category;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                return "Billing Service Setup finished for " + this.dispatcher.billingClient + ".";
            default:
                return String.valueOf(this.category);
        }
    }
}
