/*
 * Runs one deferred job when invoked, chosen by kind, and returns its result. Kinds 0 and 1 report
 * an event count when flag is set; kind 1 then clears the flushing flag and flushes pending
 * events. Kind 2 hands off to InMobiBanner.a, and kind 3 handles an app start or return to
 * foreground for a BillingSession. Any other kind, including the 4 set by the XML constructor,
 * parses through rh0.a. Kind 3 runs its steps in a fixed order: track, sync, fetch, schedule, sync
 * transactions, refresh, update mappings, then post the hook.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import android.util.Log;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;

import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final  class PurchasesStartupTask implements Supplier2 {
    /**
     * Selects the branch of invoke; every constructor but the XML one takes it from the caller.
     */
    public final byte kind;
    public final Object target;
    /**
     * Holds a List for kinds 0 and 1, PublisherCallbacks for kind 2, a LoginCallback for kind 3
     * and an rh0 for the XML constructor, and invoke casts it to match.
     */
    public final Object payload;
    /**
     * For kinds 0 and 1 it decides whether the count is reported; for kind 3 a true value skips
     * the customer fetch; otherwise it is passed through.
     */
    public final boolean flag;
    /**
     * Suits kinds 0 and 1, where o is the event sink or flusher and l the events.
     */
    public PurchasesStartupTask(boolean b, Object o, List l, byte b2) {
        this.kind = b2;
        this.flag = b;
        this.target = o;
        this.payload = l;
    }
    public PurchasesStartupTask(Object o, Object o2, boolean b, byte b2) {
        this.kind = b2;
        this.target = o;
        this.payload = o2;
        this.flag = b;
    }
    /**
     * Fixes kind to 4, which no case names, so invoke takes the default branch to rh0.a.
     */
    public PurchasesStartupTask(XmlPullParser xmlPullParser, boolean b, com.inmobi.media.rh0 rh0) {
        this.kind = 4;
        this.target = xmlPullParser;
        this.flag = b;
        this.payload = rh0;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                boolean b = flag;
                Event2 call = ((Event2) target);
                List events = (List) payload;
                // With flag false the events are not counted, yet Unit is still returned.
                if (b) {
                    // reportCount receives the list's size, so an empty list reports 0.
                    call.reportCount(events.size());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean b = flag;
                EventFlusher cal = (EventFlusher) target;
                List events = (List) payload;
                if (b) {
                    cal.listener.reportCount(events.size());
                }
                // flushing is cleared whether or not a count was reported, and a flush of pending
                // events always follows.
                cal.flushing.set(false);
                cal.flushPending();
                return Unit.INSTANCE;
            }
            case 2: {
                // Returns whatever InMobiBanner.a returns rather than Unit.
                return InMobiBanner.a((InMobiBanner)target,(PublisherCallbacks) payload, flag);
            }
            case 3: {
                // App start or return to foreground: track it, refresh caches and sync pending state.
                BillingSession session = (BillingSession) target;
                // startInfo supplies appStart, which picks the tracking source, the app-start
                // sync, the forced fetch and the foreground hook below.
                LoginCallback startInfo = (LoginCallback) payload;
                boolean b = flag;
                boolean appStart = startInfo.appStart;
                // The tracked id is the identity manager's current user id, while the cache check
                // below uses getAppUserId.
                session.startTracker.track(session.identityManager.currentUserId(), appStart ? StartupSource.AppStart : StartupSource.Foreground);
                // date carries the stored mappings time. o is the return value: still null if a
                // logging switch falls to its default branch, and Unit.INSTANCE on the normal
                // path.
                Date date = null;
                Object o = null;
                // Only app starts launch the syncer's job, in the syncer's own scope.
                if (appStart) {
                    AppStartSyncer syncer = session.appStartSyncer;
                    Coroutines.launch(syncer.scope, null, null, new AppStartJob(syncer, null), 3);
                }
                // A fetch needs flag false, fetching enabled and either an app start or a stale
                // cache for the app user id. A foreground return with a fresh cache skips it,
                // while an app start fetches even with a fresh cache.
                if (!b && !session.config.options.fetchDisabled && (appStart || session.cache.isStale(session.getAppUserId(), false))) {
                    LogEvent category = LogEvent.DEBUG;
                    // category is fixed at DEBUG, so only the DEBUG branch below runs; the message
                    // text is built only when that branch calls invoke.
                    StartupMessage message = new StartupMessage(category, (byte) 14);
                    String tag;
                    String text;
                    switch (category) {
                        case DEBUG: {
                            LogLevel level = LogLevel.DEBUG;
                            // Logs only when the configured level is ordered at or before the
                            // message level; with a later configured level the message is never
                            // built.
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                text = (String) message.invoke();
                                Log.d(tag, text);
                            }
                            break;
                        }
                        case GOOGLE_ERROR: {
                            // Error categories log unconditionally, with no level check.
                            Log.e("[Purchases] - ERROR", (String) message.invoke());
                            break;
                        }
                        case GOOGLE_WARNING: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case INFO: {
                            LogLevel level = LogLevel.INFO;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.i(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case PURCHASE: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                text = (String) message.invoke();
                                Log.d(tag, text);
                            }
                            break;
                        }
                        case RC_ERROR: {
                            Log.e("[Purchases] - ERROR", (String) message.invoke());
                            break;
                        }
                        case RC_PURCHASE_SUCCESS: {
                            LogLevel level = LogLevel.INFO;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.i(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case RC_SUCCESS: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                text = (String) message.invoke();
                                Log.d(tag, text);
                            }
                            break;
                        }
                        case USER: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                text = (String) message.invoke();
                                Log.d(tag, text);
                            }
                            break;
                        }
                        case WARNING: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case AMAZON_WARNING: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case AMAZON_ERROR: {
                            Log.e("[Purchases] - ERROR", (String) message.invoke());
                            break;
                        }
                        case GALAXY_WARNING: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case GALAXY_ERROR: {
                            Log.e("[Purchases] - ERROR", (String) message.invoke());
                            break;
                        }
                        // Reached only by a category outside the listed values; o is still null,
                        // so invoke returns null and skips every later startup step.
                        default:
                            Assertions.noWhenBranchMatched();
                            return o;
                    }
                    // Fetches current customer data for the current user, passing whether the
                    // session is in the background; the result goes to a FetchCallback on this
                    // session.
                    session.customerFetcher.fetch(session.identityManager.currentUserId(), FetchPolicy.FETCH_CURRENT, false, session.isInBackground(), false, new FetchCallback(session));
                }
                SyncScheduler scheduler = session.syncScheduler;
                String userId = session.identityManager.currentUserId();
                // The scheduler starts only when it is not disabled and its policy reports
                // isDue(false).
                if (!scheduler.disabled && ((SyncPolicy) scheduler.policy).isDue(false)) {
                    LogEvent category = LogEvent.DEBUG;
                    // Same DEBUG-only logging as above, with message kind 28.
                    DeferredMessage message = new DeferredMessage(category, (byte) 28);
                    String tag;
                    String text;
                    switch (category) {
                        case DEBUG: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                text = (String) message.invoke();
                                Log.d(tag, text);
                            }
                            break;
                        }
                        case GOOGLE_ERROR: {
                            Log.e("[Purchases] - ERROR", (String) message.invoke());
                            break;
                        }
                        case GOOGLE_WARNING: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case INFO: {
                            LogLevel level = LogLevel.INFO;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.i(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case PURCHASE: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                text = (String) message.invoke();
                                Log.d(tag, text);
                            }
                            break;
                        }
                        case RC_ERROR: {
                            Log.e("[Purchases] - ERROR", (String) message.invoke());
                            break;
                        }
                        case RC_PURCHASE_SUCCESS: {
                            LogLevel level = LogLevel.INFO;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.i(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case RC_SUCCESS: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                text = (String) message.invoke();
                                Log.d(tag, text);
                            }
                            break;
                        }
                        case USER: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                text = (String) message.invoke();
                                Log.d(tag, text);
                            }
                            break;
                        }
                        case WARNING: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case AMAZON_WARNING: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case AMAZON_ERROR: {
                            Log.e("[Purchases] - ERROR", (String) message.invoke());
                            break;
                        }
                        case GALAXY_WARNING: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case GALAXY_ERROR: {
                            Log.e("[Purchases] - ERROR", (String) message.invoke());
                            break;
                        }
                        default:
                            Assertions.noWhenBranchMatched();
                            return o;
                    }
                    // userId was read before the check, so the scheduler starts for the user who
                    // was current at that point.
                    scheduler.start(userId, false, null, null);
                }
                // Pending transactions are synced on every run, whatever appStart, flag or the
                // options say.
                session.transactionSyncer.syncPending(session.isInBackground(), null);
                // DEFAULT is shared by the refresh task and the final session.refresh; mapping
                // updates use LONG instead.
                RequestDelay delay = RequestDelay.DEFAULT;
                if (!session.config.options.refreshDisabled) {
                    RefreshController controller = session.refreshController;
                    String appUserId = session.getAppUserId();
                    LockHolder lock = (LockHolder) controller.lock;
                    RefreshTask task = new RefreshTask(controller, null, delay, appUserId);
                    // The refresh task runs synchronously on this thread while holding the
                    // controller's lock.
                    synchronized (lock) {
                        task.invoke();
                    }
                }
                EntitlementMappingManager mappings = session.mappingManager;
                // Mapping work is skipped entirely when the manager reports itself disabled.
                if (mappings.isEnabled()) {
                    DeviceCache deviceCache = (DeviceCache) mappings.cache;
                    boolean stale;
                    // Reading the timestamp and judging staleness both happen under the device
                    // cache's monitor. With no stored key, date stays null and isStale judges a
                    // null date against mappingsTtl.
                    synchronized (deviceCache) {
                        SharedPreferences prefs = (SharedPreferences) deviceCache.prefs;
                        if (prefs.contains((String) ((SyncLazy) deviceCache.mappingsTimestampKey).getValue())) {
                            // -1L is only the getLong fallback, since contains was checked just
                            // before.
                            date = new Date(prefs.getLong((String) ((SyncLazy) deviceCache.mappingsTimestampKey).getValue(), -1L));
                            // o holds the date for now; it is replaced by Unit before returning.
                            o = date;
                        }
                        stale = DateChecks.isStale(date, CacheTtl.mappingsTtl, (TimeSource) deviceCache.timeSource);
                    }
                    // Stale mappings trigger one request to the mapping endpoint, enqueued under
                    // the backend's lock with LONG delay; success goes to a ResultLambda on the
                    // manager.
                    if (stale) {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            LogHelper.logAt(level, new StringBuilder("[Purchases] - "),
                                    "Product entitlement mappings are stale. Updating.");
                        }
                        Backend backend = (Backend) mappings.backend;
                        ResultLambda onSuccess = new ResultLambda(mappings, (byte) 11);
                        // The error handler is an ErrorLambda of kind 2 and holds no reference to
                        // the manager.
                        ErrorLambda onError = new ErrorLambda((byte) 2);
                        BackendCall call = new BackendCall(backend, "/v1/product_entitlement_mapping");
                        synchronized (backend) {
                            backend.enqueue(backend.mappingCallbacks, call, backend.executor, "/v1/product_entitlement_mapping", new CallbackPair(onSuccess, onError), RequestDelay.LONG);
                        }
                    }
                }
                // Runs after the mapping check with the same DEFAULT delay, even when
                // refreshDisabled skipped the controller task above.
                session.refresh(delay);
                // Only on an app start, and only when the session has a hook, is its action posted
                // to the hook's runner rather than run here.
                if (appStart) {
                    ForegroundHook hook = session.foregroundHook;
                    if (hook != null) {
                        HookAction action = new HookAction(hook, (byte) 1);
                        Runner.post((Runner) hook.runner, action);
                    }
                }
                // Unit.INSTANCE is returned once every step has been issued.
                o = Unit.INSTANCE;
                return o;
            }
            default: {
                // Every kind outside 0 to 3 comes here, so target must be an XmlPullParser and
                // payload an rh0.
                return com.inmobi.media.rh0.a((XmlPullParser)target, flag, (com.inmobi.media.rh0) payload);
            }
        }
    }
}
