// Stand-in for the billing SDK's purchase-history listener as the merged build names it (HistoryCallback): kind 9 answers its request once.
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


public class HistoryCallback {
    public final AtomicBoolean completed;
    public final HistoryRequest request;
    public final Date startTime;
    public final byte kind;

    public HistoryCallback(AtomicBoolean completed, HistoryRequest request, Date startTime, byte kind) {
        this.completed = completed;
        this.request = request;
        this.startTime = startTime;
        this.kind = kind;
    }

    public void onPurchaseHistoryResponse(BillingResult result, List records) {
        // Only the first answer counts.
        if (this.completed.getAndSet(true)) {
            return;
        }
        RetryingBillingOperation.handleResult(this.request, result, records, null, 12);
    }
}
