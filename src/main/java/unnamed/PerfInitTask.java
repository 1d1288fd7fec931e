/*
 * Runs one of two jobs on a PerfMonitor. Mode 0 pushes the monitor's rateMode flag into both
 * buckets of its SendRateLimiter. The default branch fills in the monitor's context, package name,
 * config, rate limiter, app-state tracker, log transport and app-info builder. It then sets
 * initialized and hands every event waiting in pendingEvents to the executor. Mode 0 reads
 * rateLimiter, which within this class only the default branch assigns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

// Mode 0 updates the rate limiter, any other mode runs the one-time initialization.
public final class PerfInitTask implements Runnable {
    public final byte mode;
    public final PerfMonitor perfInstance;

    public PerfInitTask(PerfMonitor perfMon, byte mode) {
        this.mode = mode;
        this.perfInstance = perfMon;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0: {
                SendRateLimiter configManager = perfInstance.rateLimiter;
                boolean isEmuOrDebug = perfInstance.rateMode;
                configManager.primaryBucket.update(isEmuOrDebug);
                configManager.secondaryBucket.update(isEmuOrDebug);
                return;
            }

            default: {
                SessionManager2 sessionManager = perfInstance.app;
                // ensureValid is called before the session manager's fields are read, here and
                // again before options are read for the app id.
                sessionManager.ensureValid();
                perfInstance.context = sessionManager.context;
                perfInstance.packageName = perfInstance.context.getPackageName();
                perfInstance.configResolver = PerfConfig.getInstance();
                // Replaces any earlier limiter with a new one built from the context and a
                // RateSpec of 100 per 1 minute.
                perfInstance.rateLimiter = new SendRateLimiter(perfInstance.context, new RateSpec(100L, 1L, TimeUnit.MINUTES));
                perfInstance.appStateMonitor = AppStateTracker.getInstance();
                Object logger = LogTransport.logger;
                LayoutResult configResolver = perfInstance.transportProvider;

                PerfConfig configManager2 = perfInstance.configResolver;
                LogSourceNames instance;
                // LogSourceNames.instance is created lazily under the class lock, so concurrent
                // initializations share one object.
                synchronized (LogSourceNames.class) {
                    instance = LogSourceNames.instance;
                    if (instance == null) {
                        instance = new LogSourceNames();
                        LogSourceNames.instance = instance;
                    }
                }
                // A log source known from the remote config is cached; otherwise the cached one or the default is used.
                Long logSourceName = configManager2.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L);
                String processName;
                // Suppose the remote value is in sourceNames with a non-null name: that name is
                // used and also stored in deviceCache. An id missing from sourceNames, or mapped
                // to null, falls back to the value read through the LogSourceNames instance, or to
                // "FIREPERF" when that value is not available.
                if (LogSourceNames.sourceNames.containsKey(logSourceName)
                        && (processName = (String) LogSourceNames.sourceNames.get(logSourceName)) != null) {
                    configManager2.deviceCache.setValue("com.google.firebase.perf.LogSourceName", processName);
                } else {
                    OptionalValue localInstance = configManager2.readCached(instance);
                    processName = localInstance.isAvailable() ? (String) localInstance.get() : "FIREPERF";
                }
                perfInstance.transport = new LogTransport(configResolver, processName);
                ConcurrentLinkedQueue<PairHolder> tempCache = perfInstance.pendingEvents;
                AppStateTracker appStateMonitor = perfInstance.appStateMonitor;
                PerfMonitor perf = PerfMonitor.instance;
                // The listener added is a weak reference to the static PerfMonitor.instance, which
                // is not necessarily perfInstance, and it is added under the listeners lock.
                WeakReference weakSelfRef = new WeakReference<>(perf);
                synchronized (appStateMonitor.listeners) {
                    appStateMonitor.listeners.add(weakSelfRef);
                }
                AppInfoBuilder bufferBuilder = AppInfo.newBuilder();
                perfInstance.applicationInfoBuilder = bufferBuilder;
                SessionManager2 sessionManager2 = perfInstance.app;
                sessionManager2.ensureValid();
                String appId = sessionManager2.options.applicationId;
                // Every write to a builder's instance is preceded by copyOnWrite on that builder;
                // keep this pairing when adding fields.
                bufferBuilder.copyOnWrite();
                ((AppInfo) bufferBuilder.instance).setAppId(appId);
                AndroidInfoBuilder builder2 = AndroidInfo.newBuilder();
                String packageName = perfInstance.packageName;
                builder2.copyOnWrite();
                ((AndroidInfo) builder2.instance).setPackageName(packageName);
                builder2.copyOnWrite();
                ((AndroidInfo) builder2.instance).fillDefaults();
                Context context = perfInstance.context;
                String versionName = "";
                // A missing package and a null versionName both leave the version as an empty
                // string.
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (versionName == null)
                        versionName = "";
                } catch (PackageManager.NameNotFoundException e) {
                    versionName = "";
                }
                builder2.copyOnWrite();
                ((AndroidInfo) builder2.instance).setVersionName(versionName);
                bufferBuilder.copyOnWrite();
                ((AppInfo) bufferBuilder.instance).setAndroidInfo((AndroidInfo) builder2.build());
                perfInstance.initialized.set(true);
                // Dispatch the events queued before initialization finished.
                while (!tempCache.isEmpty()) {
                    // poll can return null if the queue empties between isEmpty and poll, hence
                    // the null check; each event is dispatched on the executor with DispatchTask
                    // mode 5 rather than run inline.
                    PairHolder pair = tempCache.poll();
                    if (pair != null) {
                        perfInstance.executor.execute(new DispatchTask(perfInstance, pair, (byte) 5));
                    }
                }
                return;
            }
        }
    }
}
