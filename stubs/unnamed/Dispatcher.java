// Stand-in for a library internal that the merged build names Dispatcher: only the members the app's code uses.
package unnamed;

public class Dispatcher extends BillingClientBase implements BaseDispatcher {
    @Override
    public ErrorHandler3 getListener() {
        return this.errorHandler;
    }

    public PendingAction pendingAction;
    public ProductTracker tracker = new ProductTracker();
    public DiagnosticsTracker diagnosticsTracker;
    public Object pendingRequests;
    public Object billingClient;
    public Object connectionStartTime;
    public Object setupCallbackReceived;
    public Object reconnectAt;
    public DiagnosticsTracker diagnostics;
    public Object clock;
    public Object endedClient;
    public Object connectionAttempt;
    public Object handler;
    public Object cache;
    public Object reconnectDelay;
    public Object reconnectScheduled;

    public void executeOfferingRequest(OfferingRequest offeringRequest, ValueFunction valueFunction) {
    }

    public void executeQueryRequest(QueryRequest queryRequest, ValueFunction valueFunction) {
    }

    public void queryInApp(DispatchFunction dispatchFunction, Callback callback, String str) {
    }


    public static Object toProductParams(SubscriptionProduct subscriptionProduct) {
        return null;
    }

    public void executeRequest(ConsumerHandler consumerHandler, DispatchFunction dispatchFunction) {
    }

    public int pendingRequestCount() {
        return 0;
    }

    public void updateAvailability(boolean z) {
    }

    public void failPendingRequests(ConsentEvent consentEvent) {
    }

    public ConnectionListener getConnectionListener() {
        return null;
    }

    public void runPendingRequests() {
    }

    public void scheduleReconnect(Long longValue) {
    }
}
