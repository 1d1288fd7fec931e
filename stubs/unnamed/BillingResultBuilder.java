// Stand-in for the billing library's BillingResult builder as the merged build names it (BillingResultBuilder).
package unnamed;

public class BillingResultBuilder {
    public int responseCode;
    public String debugMessage = "";

    public BillingResultBuilder setResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public BillingResultBuilder setDebugMessage(String debugMessage) {
        this.debugMessage = debugMessage;
        return this;
    }

    public BillingResult build() {
        return new BillingResult(this.responseCode, this.debugMessage);
    }
}
