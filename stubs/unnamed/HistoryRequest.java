// Stand-in for the billing SDK's purchase-history query as the merged build names it (HistoryRequest): a retrying store call with its parameters.
package unnamed;

public abstract class HistoryRequest extends RetryingBillingOperation {
    public final Object params;

    public HistoryRequest(UseCase connection, ValueFunction onError, BiCallback scheduler, Object params) {
        super(connection, onError, scheduler);
        this.params = params;
    }
}
