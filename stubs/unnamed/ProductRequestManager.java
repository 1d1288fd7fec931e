// Stand-in for the billing SDK's product-details request as the merged build names it (ProductRequestManager): a retrying store call with the ids it asks for and where its result goes.
package unnamed;

public abstract class ProductRequestManager extends RetryingBillingOperation {
    public final Object source;
    public final ValueFunction onResult;

    public ProductRequestManager(UseCase connection, ValueFunction onError, BiCallback scheduler, Object source, ValueFunction onResult) {
        super(connection, onError, scheduler);
        this.source = source;
        this.onResult = onResult;
    }
}
