/*
 * Runs process-wide startup. The base context is wrapped with the app locale, WorkManager gets a
 * default configuration, and onCreate runs a fixed sequence of stages, each announced through
 * StartupLogger. In order, the stages set up crash reporting, app check, lifecycle tracking,
 * AppDataStore, the messaging token fetch, purchases, and a one-time preferences migration.
 * Application.onCreate runs on the main thread, so every stage finishes or is handed off before
 * any activity starts. Only the migration is wrapped in a try-catch: its failure is stored on
 * AppDataStore and reported without stopping startup.
 */
package com.melvaria.ffm2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Configuration;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityLifecycleTracker;
import unnamed.AppCheckProvider;
import unnamed.AppCheckProviderFactory;
import unnamed.AppCheckRegistry;
import unnamed.AppDataStore;
import unnamed.AppUiUtils;
import unnamed.ComponentHost;
import unnamed.CrashlyticsComponent;
import unnamed.DataCollectionSettings;
import unnamed.DelayedViewTask;
import unnamed.FcmTokenSuccessListener;
import unnamed.HttpClientConfig;
import unnamed.ConnectionType;
import unnamed.LogConfig;
import unnamed.LogLevel;
import unnamed.Purchases;
import unnamed.PurchaseConfig;
import unnamed.PurchasesBuilder;
import unnamed.StartupLogger;
import unnamed.TaskCallback;
import unnamed.TopicSubscribeTask;
import unnamed.UserSettings;

public class BaseApplication extends Application implements Configuration.Provider {

    public static WeakReference instanceRef;

    @Override
    public void attachBaseContext(Context context) {
        // The locale is applied to the context before it becomes the base, so resources resolved
        // through it use that locale.
        super.attachBaseContext(AppUiUtils.applyLocale(context));
    }

    /** WorkManager initializes itself from this on its first use (the deadline work). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppUiUtils.updateTimePattern(this);

        CrashlyticsComponent component = StartupLogger.getInstance().component;
        Boolean enabled = Boolean.TRUE;
        DataCollectionSettings dataSettings = component.settings;
        // The whole update holds the settings object's lock. It also takes the inner lock, which
        // guards initTask and taskCompleted.
        synchronized (dataSettings) {
            dataSettings.collectionEnabled = false;
            dataSettings.defaultEnabled = enabled;
            SharedPreferences.Editor edit = ((SharedPreferences) dataSettings.preferences).edit();
            // The crash-collection flag is stored as true before readEnabledFlag is consulted
            // below.
            edit.putBoolean("firebase_crashlytics_collection_enabled", true);
            edit.apply();
            synchronized (dataSettings.lock) {
                boolean shouldEnable = dataSettings.readEnabledFlag();
                boolean prevEnabled = dataSettings.taskCompleted;
                // When the flag reads enabled and initTask has not been completed, the task is
                // completed and marked. When it reads disabled after a completion, a fresh,
                // unfinished TaskCompletionSource replaces it, so later waiters wait again. Other
                // combinations change nothing.
                if (shouldEnable) {
                    if (!prevEnabled) {
                        ((TaskCompletionSource) dataSettings.initTask).trySetResult(null);
                        dataSettings.taskCompleted = true;
                    }
                } else if (prevEnabled) {
                    dataSettings.initTask = new TaskCompletionSource<>();
                    dataSettings.taskCompleted = false;
                }
            }
        }

        StartupLogger.getInstance().logEvent("startup_stage", "appcheck");

        AppCheckRegistry appCheck = (AppCheckRegistry) ComponentHost.getInstance().getComponent(AppCheckRegistry.class);
        // Auto-refresh follows whether the app component reports itself enabled, and the provider
        // is read from its AppCheckProviderFactory component.
        boolean autoRefresh = appCheck.app.isEnabled();
        appCheck.provider = (AppCheckProvider) appCheck.app.getComponent(AppCheckProviderFactory.class);
        appCheck.settings.autoRefresh = autoRefresh;

        StartupLogger.getInstance().logEvent("startup_stage", "lifecycle");
        // The lifecycle tracker is registered before AppDataStore is initialised.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        StartupLogger.getInstance().logEvent("startup_stage", "singleton_init");
        AppDataStore.instance.initialize(this);
        StartupLogger.getInstance().logEvent("startup_stage", "fcm_token");

        FirebaseMessaging messaging = FirebaseMessaging.c();

        // Both branches yield a Task, so the success and failure listeners attach to one object.
        // The first branch fails at once; the second is completed by DelayedViewTask mode 7,
        // submitted through messaging.g.
        Task task;
        if (messaging.d.q()) {
            task = Tasks.forException(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
        } else {
            TaskCompletionSource complete = new TaskCompletionSource<>();
            messaging.g.execute(new DelayedViewTask(messaging, complete, (byte) 7));
            task = complete.getTask();
        }

        // A token arriving goes to FcmTokenSuccessListener; a failure goes to TaskCallback mode
        // 19.
        task.addOnSuccessListener(new FcmTokenSuccessListener(this, (byte) 4))
                .addOnFailureListener(new TaskCallback((byte) 19));

        StartupLogger.getInstance().logEvent("startup_stage", "purchases");

        PurchaseConfig defaultConfig = Purchases.defaultConfig;
        LogLevel logging = LogLevel.INFO;
        // The global log level is set before the purchases builder is created.
        LogConfig.level = logging;
        PurchasesBuilder purchasesBuilder = new PurchasesBuilder(this, "goog_PLACEHOLDER_API_KEY");
        ConnectionType connectionType = ConnectionType.INFORMATIONAL;
        purchasesBuilder.connectionType = connectionType;
        HttpClientConfig apiClient = new HttpClientConfig(purchasesBuilder);
        // Purchases is configured here with an INFORMATIONAL connection type.
        Purchases.configure(apiClient);

        StartupLogger.getInstance().logEvent("startup_stage", "migration");
        try {
            SharedPreferences prefs = getSharedPreferences("prefs", 0);
            // The migration runs only while "notification_team" is missing, and writing that key
            // below makes later launches skip it. An exception before the write leaves the key
            // absent, so the migration is tried again on the next launch.
            if (!prefs.contains("notification_team")) {
                HashSet<String> teamEntries = new HashSet<>();
                HashSet<SharedPreferences> oldFiles = new HashSet<>();
                for (String json : prefs.getStringSet("accounts", new HashSet<>())) {
                    UserSettings settings = UserSettings.fromJson(json);
                    SharedPreferences priceNotification = getSharedPreferences(settings.email + ".price_notification", 0);
                    // Each flag defaults to true when the old per-email file lacks it.
                    settings.priceNotification = priceNotification.getBoolean("enabled", true);
                    settings.injuryNotification = priceNotification.getBoolean("injEnabled", true);
                    oldFiles.add(priceNotification);
                    JSONArray notificationTeam = new JSONArray();
                    SharedPreferences localPrefs = getSharedPreferences(settings.email + ".localPrefs", 0);
                    // A missing myTeam falls back to "{}", which has no picks array, so the loop
                    // is skipped and the account gets an empty notification team.
                    JSONArray picks = new JSONObject(localPrefs.getString("myTeam", "{}")).optJSONArray("picks");
                    int i = 0;
                    while (picks != null && i < picks.length()) {
                        String element = picks.optJSONObject(i).optString("element");
                        // teamEntries is a set, so a player picked by two accounts is stored and
                        // subscribed once, for example a single topic "p-12".
                        teamEntries.add(element);
                        notificationTeam.put(element);
                        i += 1;
                    }
                    settings.notificationTeam = notificationTeam;
                    AppDataStore.instance.saveAccount(settings);
                }
                prefs.edit().putStringSet("notification_team", teamEntries).apply();
                for (SharedPreferences oldFile : oldFiles) {
                    // The old per-email price notification files are emptied only after the new
                    // key has been written.
                    oldFile.edit().clear().apply();
                }
                Iterator<String> iterator = teamEntries.iterator();
                while (iterator.hasNext()) {
                    // Each distinct player gets a "p-" topic subscription, with completion handled
                    // by TaskCallback mode 20.
                    FirebaseMessaging.c().i.onSuccessTask(new TopicSubscribeTask("p-" + iterator.next(), (byte) 3)).addOnCompleteListener(new TaskCallback((byte) 20));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is stored on AppDataStore before reportError is called.
            AppDataStore.instance.lastError = e;
            AppDataStore.instance.reportError();
        }

        StartupLogger.getInstance().logEvent("startup_stage", "done");
    }
}
