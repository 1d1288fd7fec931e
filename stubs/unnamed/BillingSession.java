// Stand-in for the billing SDK's Purchases orchestrator as the merged build names it (BillingSession): its session state, identity, executor and helpers. Billing here answers unpaid.
package unnamed;

public class BillingSession {
    public Logger3 attributes;
    public final Object lock = new Object();
    public boolean loginStarted;
    public PurchasesConfig config;
    public final java.util.ArrayList pendingCallbacks = new java.util.ArrayList();
    public final SessionStateHolder sessionState = new SessionStateHolder();
    public final java.util.concurrent.atomic.AtomicBoolean inProgress = new java.util.concurrent.atomic.AtomicBoolean();
    public SessionExecutor executor;
    public Object lastResult;
    public IdentityManager identity;
    public Object settings;
    public Object fetcher;
    public Object purchaseSync;
    public Object startTracker;
    public IdentityManager identityManager;
    public AppStartSyncer appStartSyncer;
    public Object cache;
    public Object customerFetcher;
    public SyncScheduler syncScheduler;
    public Object transactionSyncer;
    public RefreshController refreshController;
    public EntitlementMappingManager mappingManager;
    public ForegroundHook foregroundHook;

    public void finish(boolean z) {
    }

    public Object offering() {
        return null;
    }

    public String appUserId;

    // Runs a callback step on the main thread, where the SDK hands results to the app.
    public void c(Runnable step) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(step);
    }

    public String getAppUserId() {
        return this.appUserId;
    }

    public Object isInBackground() {
        return null;
    }

    public void refresh(RequestDelay requestDelay) {
    }
}
