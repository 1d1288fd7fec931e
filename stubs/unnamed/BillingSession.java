// Stand-in for the billing SDK's Purchases orchestrator as the merged build names it (BillingSession): its session state, identity, executor and helpers. Billing here answers unpaid.
package unnamed;

public class BillingSession {
    public Logger3 attributes = new Logger3();
    public final Object lock = new Object();
    public boolean loginStarted;
    public PurchasesConfig config;
    public final java.util.ArrayList pendingCallbacks = new java.util.ArrayList();
    public final SessionStateHolder sessionState = new SessionStateHolder();
    public final java.util.concurrent.atomic.AtomicBoolean inProgress = new java.util.concurrent.atomic.AtomicBoolean();
    public SessionExecutor executor;
    public Object lastResult;
    public IdentityManager identity;
    public SessionSettings settings = new SessionSettings();
    public CustomerInfoFetcher fetcher = new CustomerInfoFetcher();
    public PurchaseSyncer purchaseSync = new PurchaseSyncer();
    public StartupTracker startTracker = new StartupTracker();
    public IdentityManager identityManager;
    public AppStartSyncer appStartSyncer;
    public CustomerCache cache = new CustomerCache();
    public CustomerFetcher customerFetcher = new CustomerFetcher();
    public SyncScheduler syncScheduler;
    public TransactionSyncer transactionSyncer = new TransactionSyncer();
    public RefreshController refreshController;
    public EntitlementMappingManager mappingManager;
    public ForegroundHook foregroundHook;

    public void finish(boolean z) {
    }

    // The offering the app last presented, if any.
    public Object currentOffering;

    public Object offering() {
        return this.currentOffering;
    }

    public String appUserId;

    // Runs a callback step on the main thread, where the SDK hands results to the app.
    public void c(Runnable step) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(step);
    }

    public String getAppUserId() {
        return this.appUserId;
    }

    public boolean appInBackground;

    public Object isInBackground() {
        return Boolean.valueOf(this.appInBackground);
    }

    public void refresh(RequestDelay requestDelay) {
    }

    // Diagnostics of the session, when they are on (null: off).
    public DiagnosticsTracker diagnostics;
    // Whether the store account may be shared between app user ids on restore.
    public boolean allowSharing;

    public boolean allowsSharing() {
        return this.allowSharing;
    }

    // The store the session was configured for.
    public final AppConfig appConfig = new AppConfig();
    // The customer info helper under the name the restore step uses (the same object as fetcher).
    public final CustomerInfoFetcher infoFetcher = this.fetcher;
    public final StateHolder stateHolder = new StateHolder();
    // Told the session's state once the store connection has started (see snapshot()).
    public Object callback;

    // The session's last result, as handed to callback.
    public Object snapshot() {
        return this.lastResult;
    }

    public static final class AppConfig {
        public StoreType store = StoreType.PLAY_STORE;
    }

    // The app's foreground state as the session sees it.
    public final class StateHolder {
        public State get() {
            return new State(BillingSession.this.appInBackground);
        }
    }

    public static final class State {
        public final boolean backgrounded;

        public State(boolean backgrounded) {
            this.backgrounded = backgrounded;
        }
    }

    // The store connector of this session and whether its start-up login chain has run.
    public SessionConnector connector = new SessionConnector();
    public final java.util.concurrent.atomic.AtomicBoolean started = new java.util.concurrent.atomic.AtomicBoolean();
}
