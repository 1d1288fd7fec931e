// Stand-in for the billing library's BillingResult as the merged build names it: the store's response code (a, also responseCode) and debug message. Billing here is never connected, so results come from the stand-ins.
package unnamed;

public class BillingResult {
    public int a;
    public int responseCode;
    public String debugMessage;

    public BillingResult() {
        this(6, "");
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static BillingResultBuilder newBuilder() {
        return new BillingResultBuilder();
    }
}
