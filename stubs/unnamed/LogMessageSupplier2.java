// Stand-in for the billing SDK's lazy log messages about store results as the merged build names them (LogMessageSupplier2): kinds 1 to 3 tell a failed or repeated store call with its response.
package unnamed;

public class LogMessageSupplier2 implements Supplier2 {
    public final LogEvent event;
    public final BillingResult result;
    public final byte kind;

    public LogMessageSupplier2(LogEvent event, BillingResult result, byte kind) {
        this.event = event;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String response = "DebugMessage: " + this.result.debugMessage + ". ErrorCode: " + this.result.responseCode + ".";
        switch (this.kind) {
            case 1:
                return "Error connecting to the store: " + response;
            case 2:
                return "Store feature check: " + response;
            default:
                return "BillingWrapper purchases failed to update: " + response;
        }
    }
}
