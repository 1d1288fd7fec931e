// Stand-in for the billing SDK's lazy log messages as a further merged name (ErrorSupplier): kind 1 tells a store call retried after the service was unavailable; the other kinds name what they were given.
package unnamed;

public class ErrorSupplier implements Supplier2 {
    public final LogEvent event;
    public final Object subject;
    public final byte kind;

    public ErrorSupplier(LogEvent event, Object subject, byte kind) {
        this.event = event;
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                return "Billing Service unavailable: " + ((RetryingBillingOperation) this.subject).getTag() + " will be retried.";
            default:
                return this.event + ": " + this.subject;
        }
    }
}
