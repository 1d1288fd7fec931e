// Stand-in for the billing SDK's lazy log messages about a purchase flow result as the merged build names them (BiFunction3): kind 0 tells a failed launch.
package unnamed;

public final class BiFunction3 implements Supplier2 {
    public final LogEvent event;
    public final BillingResult result;
    public final byte kind;

    public BiFunction3(LogEvent event, BillingResult result, byte kind) {
        this.event = event;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default:
                return "Failed to launch billing intent. DebugMessage: " + this.result.debugMessage + ". ErrorCode: " + this.result.responseCode + ".";
        }
    }
}
