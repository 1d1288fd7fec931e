// Stand-in for a library internal that the merged build names ErrorSupplier: only the members the app's code uses.
package unnamed;

public class ErrorSupplier {
    public LogEvent logEvent;
    public ProductId productId;
    public byte b;

    public ErrorSupplier(LogEvent logEvent, ProductId productId, byte b) {
        this.logEvent = logEvent;
        this.productId = productId;
        this.b = b;
    }
    public LogEvent logIntent;
    public RetryingBillingOperation retryingBillingOperation;

    public ErrorSupplier(LogEvent logIntent, RetryingBillingOperation retryingBillingOperation, byte b) {
        this.logIntent = logIntent;
        this.retryingBillingOperation = retryingBillingOperation;
        this.b = b;
    }

    public Object invoke() {
        return null;
    }
}
