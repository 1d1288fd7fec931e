// Stand-in for the billing SDK's store wrapper as the merged build names it (Dispatcher): the store
// client's connection state, its pending requests and the queries it runs. The store is never
// reachable here, so requests fail as unavailable and queries find nothing.
package unnamed;

public class Dispatcher extends BillingClientBase implements BaseDispatcher {
    @Override
    public ErrorHandler3 getListener() {
        return this.errorHandler;
    }

    public PendingAction pendingAction;
    public ProductTracker tracker = new ProductTracker();
    public DiagnosticsTracker diagnosticsTracker;
    // The billing connection's state as the store dispatcher keeps it (TaskRunnable2 kinds 3 and 4):
    // requests waiting for a connection, the current and ended client, when it started connecting,
    // the reconnect backoff and its schedule, and the clock those times come from.
    public final java.util.Set pendingRequests = new java.util.LinkedHashSet();
    public BillingClientWrapper billingClient;
    public Long connectionStartTime;
    public Boolean setupCallbackReceived;
    public Long reconnectAt;
    public DiagnosticsTracker diagnostics;
    public Supplier2 clock = () -> System.currentTimeMillis();
    public BillingClientWrapper endedClient;
    public final java.util.concurrent.atomic.AtomicLong connectionAttempt = new java.util.concurrent.atomic.AtomicLong();
    public android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public CachedValue cache = new CachedValue();
    public long reconnectDelay = 1000L;
    public boolean reconnectScheduled;

    public void executeOfferingRequest(OfferingRequest offeringRequest, ValueFunction valueFunction) {
    }

    public void executeQueryRequest(QueryRequest queryRequest, ValueFunction valueFunction) {
    }

    public void queryInApp(DispatchFunction dispatchFunction, Callback callback, String str) {
    }


    // The product entry of a purchase flow for a subscription option: its details and chosen offer.
    public static ProductParams toProductParams(SubscriptionProduct subscriptionProduct) {
        ConnectionCallback builder = new ConnectionCallback((byte) 16, false);
        builder.first = subscriptionProduct.productDetails;
        builder.second = subscriptionProduct.offerToken;
        return new ProductParams(builder);
    }

    // Runs a request on the store client when it is ready; otherwise the store is unavailable and
    // the error goes to onError.
    public void executeRequest(ConsumerHandler onError, DispatchFunction request) {
        BillingClientWrapper client = this.billingClient;
        if (client != null && client.isReady()) {
            request.invoke(client);
        } else {
            onError.invoke(new ConsentEvent(ErrorCode.StoreProblemError, "Billing service unavailable on device."));
        }
    }

    public int pendingRequestCount() {
        synchronized (this.pendingRequests) {
            return this.pendingRequests.size();
        }
    }

    public void updateAvailability(boolean z) {
    }

    public void failPendingRequests(ConsentEvent consentEvent) {
    }

    // The listener of the connection owner waiting for the store connection, if one registered.
    public ConnectionListener connectionListener;

    public ConnectionListener getConnectionListener() {
        return this.connectionListener;
    }

    public void runPendingRequests() {
    }

    public void scheduleReconnect(Long longValue) {
    }

    // The store reports no purchases here: the success step gets an empty map of them.
    public void queryPurchases(String productType, String appUserId, DispatchFunction onSuccess, SubscriberRequest onError) {
        onSuccess.invoke(new java.util.HashMap());
    }
}
