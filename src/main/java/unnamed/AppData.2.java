package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melvaria.ffm2.R;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppData {
    public static int selectedTheme;
    public static float baseTextSize;
    public static int iconSize;
    public static int surfaceColorRes;
    public static int errorCount2;
    public static int largeMargin;
    public static int itemHeight;
    public static int accentColor;
    public static int actionColorRes;
    public static int headerHeight;
    public static int cardMargin;
    public static int badgeSize;
    public static int itemSpacing;
    public static int dividerWidth;
    public static int alarmRequestCode;
    public static final AppData instance = new AppData();
    public static final long START_TIME;
    public static int tabIndex;
    public SharedPreferences prefs;
    public SharedPreferences cachePreferences;
    public JSONArray watchedArray;
    public LocalStore localStore;
    public ListenerHandle configListenerHandle;
    public FirebaseAnalytics analytics;
    public boolean loaded;
    public Exception lastException;
    public FootballApi eventHandler;
    public PremierAuthApi accountApi;
    public AppTrustManager trustManager;
    public float density;
    public JSONObject playerInfo;
    public JSONObject extraData;
    public JSONObject myTeamJson;
    long lastFetchTime;
    public JSONArray cachedEventsArray;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public boolean chatEnabled = false;
    public boolean chatLoaded = false;
    public int cardUnit = 0;
    public String teamName = "";
    public String playerName = "";
    public String entryId = "";
    public int currentEventId = -1;
    public int previousEventId = -1;
    public String eventCount = "";
    public int selectedIndex = 0;
    public String accessToken = "";
    public String accountStatus = "";
    public final Object syncLock = new Object();
    public boolean syncRunning = false;
    public boolean syncPending = false;
    public boolean syncPendingForce = false;
    public boolean notificationUpdateRunning = false;
    public boolean notificationUpdatePending = false;
    public boolean notificationUpdatePendingForce = false;
    public final ArrayList openDialogs = new ArrayList<>();
    public String statusMessage = "";
    public boolean active = false;
    public WeakReference activityRef = new WeakReference<>(null);

    // Returns true when the remote version is newer than both the bundled and the stored one;
    // when the bundled file is newer, it is loaded and its version stored instead.
    public final boolean checkJsonVersion(BaseActivity activity, String configKey, int localVersionRes, String versionPrefKey,
            String jsonPrefKey, String fileName) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("prefs", 0);
        // Requires a loaded config; updateJsonFiles checks for null before calling.
        int remoteVersion = (int) getConfig().getLong(configKey);
        int localVersion = activity.getResources().getInteger(localVersionRes);
        int storedVersion = sharedPreferences.getInt(versionPrefKey, 1);
        // Equal versions pick neither branch. With remote 5, local 4, stored 3 this returns true.
        // With remote 3, local 4, stored 3 the bundled file is loaded and 4 is stored. A missing
        // stored version counts as 1.
        if (remoteVersion > localVersion && remoteVersion > storedVersion) {
            return true;
        }
        if (localVersion > remoteVersion && localVersion > storedVersion) {
            loadLocalJson(activity, null, jsonPrefKey, fileName);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(versionPrefKey, localVersion);
            editor.apply();
        }
        return false;
    }

    public final void startBackgroundLoad(Context context) {
        BaseActivity activity = (BaseActivity) Utils.findActivity(context);
        TaskDispatcher dispatcher = TaskDispatchers.background;
        TaskRunner.getInstance().execute(new BackgroundLoadTask(this, activity, context));
    }

    public final void subscribeAllUsersTopic() {
        long lastUpdate = prefs.getLong("lastAllTopicUpdateTime", 0L);
        // 864000000 ms is 10 days. With no stored time the default of 0 always qualifies.
        if (System.currentTimeMillis() - lastUpdate > 864000000L) {
            FirebaseMessaging.c().i.onSuccessTask(new TopicSubscribeTask("all-users", (byte) 3))
                    .addOnCompleteListener(new TopicUpdateListener(this));
        }
    }

    public final String getLoginFailureReason() {
        String[] reasons = {"unknown", "account_deleted", "account_locked", "guardian_approval", "no_account", "fail",
                "game-finished", "maintenance", "update", "holding", "verify", "2fa", "change_password"};
        // The bound must match the array length. Matching is by substring and the first hit wins,
        // so order matters; for example, any status containing "fail" matches "fail" unless an
        // earlier reason matched.
        for (int i = 0; i < 13; i++) {
            String reason = reasons[i];
            if (accountStatus.contains(reason)) {
                return reason;
            }
        }
        String entry = this.entryId;
        if (entry != null && entry.equalsIgnoreCase("null")) {
            return "no_squad";
        }
        return "other";
    }

    public final void applyTheme(Activity activity) {
        selectedTheme = prefs.getInt("select_theme", 0);
        int themeRes = 0;

        // Values 0 to 13 pick a colour pair, even for dark and odd for light; 98 and 99 pick the
        // dynamic pair.
        if (selectedTheme == 0) {
            themeRes = R.style.AppTheme_Blue_Dark;
        } else if (selectedTheme == 1) {
            themeRes = R.style.AppTheme_Blue_Light;
        } else if (selectedTheme == 2) {
            themeRes = R.style.AppTheme_Purple_Dark;
        } else if (selectedTheme == 3) {
            themeRes = R.style.AppTheme_Purple_Light;
        } else if (selectedTheme == 4) {
            themeRes = R.style.AppTheme_Teal_Dark;
        } else if (selectedTheme == 5) {
            themeRes = R.style.AppTheme_Teal_Light;
        } else if (selectedTheme == 6) {
            themeRes = R.style.AppTheme_Yellow_Dark;
        } else if (selectedTheme == 7) {
            themeRes = R.style.AppTheme_Yellow_Light;
        } else if (selectedTheme == 8) {
            themeRes = R.style.AppTheme_Indigo_Dark;
        } else if (selectedTheme == 9) {
            themeRes = R.style.AppTheme_Indigo_Light;
        } else if (selectedTheme == 10) {
            themeRes = R.style.AppTheme_Orange_Dark;
        } else if (selectedTheme == 11) {
            themeRes = R.style.AppTheme_Orange_Light;
        } else if (selectedTheme == 12) {
            themeRes = R.style.AppTheme_Pink_Dark;
        } else if (selectedTheme == 13) {
            themeRes = R.style.AppTheme_Pink_Light;
        } else if (selectedTheme == 98) {
            themeRes = R.style.AppTheme_Dynamic_Dark;
        } else if (selectedTheme == 99) {
            themeRes = R.style.AppTheme_Dynamic_Light;
        }
        
        activity.setTheme(themeRes);

        // One TypedValue is reused, so each resource id must be read right after its own resolve
        // call. The fields hold resource ids, not colour values.
        TypedValue typedValue = new TypedValue();

        activity.getTheme().resolveAttribute(R.attr.colorSurface, typedValue, true);
        surfaceColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorSurfaceContainerHighest, typedValue, true);
        errorCount2 = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorSecondaryContainer, typedValue, true);
        largeMargin = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorOnSecondaryContainer, typedValue, true);
        itemHeight = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        accentColor = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorOnSurface, typedValue, true);
        actionColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorOutline, typedValue, true);
        cardMargin = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.positiveTextColor, typedValue, true);
        badgeSize = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.negativeTextColor, typedValue, true);
        itemSpacing = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.positiveBGColor, typedValue, true);
        dividerWidth = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.negativeBGColor, typedValue, true);
        alarmRequestCode = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.teamDiff3Color, typedValue, true);
        tabIndex = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorSurfaceContainer, typedValue, true);
        headerHeight = typedValue.resourceId;

        setSystemBarsAppearance(activity, null);

        // -2 marks "use the theme surface colour". Any other value is applied as an ARGB colour;
        // -1 couldn't serve as the marker because it is opaque white.
        int bgColor = prefs.getInt("background_color", -2);
        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (bgColor == -2) {
            contentView.setBackgroundColor(activity.getColor(surfaceColorRes));
        } else {
            contentView.setBackgroundColor(bgColor);
        }
    }

    public final void login(Context context) throws Exception {
        ErrorReporter.log("login");
        String token = getAccessToken();
        // A cached token skips the login call unless a forced login is set.
        if (!ChatFragment.forceLogin && !TextUtils.isEmpty(token)) {
            loadMyData(context, false);
            return;
        }
        performLogin(context, null, null);
        // An empty status counts as success here; only a non-empty status without "success" stops
        // the load.
        if (!TextUtils.isEmpty(accountStatus) && !accountStatus.contains("success")) {
            return;
        }
        loadMyData(context, true);
    }

    public final void updateNotificationTeams(Context context, JSONArray teams, boolean force) {
        Context applicationContext = context.getApplicationContext();
        UserSettings account = instance.findAccount(applicationContext, "");
        if (account != null && teams != null) {
            JSONArray elements = new JSONArray();
            for (int i = 0; i < teams.length(); i++) {
                elements.put(teams.optJSONObject(i).optString("element"));
            }
            // The teams are saved before the running check, so a request merged into a pending one
            // still stores its list.
            account.notificationPointsTeam = elements;
            saveAccount(account);
        }
        // Only one update runs at a time; later requests are merged into a pending one.
        synchronized (syncLock) {
            if (notificationUpdateRunning) {
                notificationUpdatePending = true;
                // The force flags are OR-ed, so one forced request among merged ones makes the
                // pending run forced.
                notificationUpdatePendingForce |= force;
                return;
            }
            notificationUpdateRunning = true;
        }
        performNotificationUpdate(applicationContext, force);
    }

    public final void removeAccount(Context context, String email) {
        Set accountsSet = prefs.getStringSet("accounts", new HashSet<>());
        // The set returned by SharedPreferences must not be modified, so a copy is edited and
        // written back.
        HashSet accounts = new HashSet<>(accountsSet);
        for (String accountJson : (HashSet<String>) accounts) {
            try {
                if (!email.equals(UserSettings.fromJson(accountJson).email)) {
                    continue;
                }
                context.getSharedPreferences(email + ".localPrefs", 0).edit().clear().apply();
                // The sync is requested before the account leaves the stored set.
                requestSync(context, false);
                accounts.remove(accountJson);
                prefs.edit().putStringSet("accounts", accounts).apply();
                context.getSharedPreferences(email + ".chat_notification_data", 0).edit().clear().apply();
                context.getSharedPreferences(email + ".widget_long", 0).edit().clear().apply();
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            // Leaving right after the first match also keeps the for-each from going on after the
            // set was changed. A failing entry is skipped and the search continues. Emails are
            // compared case-sensitively.
            break;
        }
    }

    public final void loadMyData(Context context, boolean freshLogin) throws Exception {
        AppData app = AppData.instance;
        ApiResponse response = app.getFantasyApi().getMyData(getAccessToken()).execute();
        if (!response.raw.c()) {
            String error = response.errorBody.string();
            if (error.contains("update")) {
                app.accountStatus = "update";
                return;
            }
            if (error.contains("Deleted Account")) {
                app.accountStatus = "account_deleted";
                return;
            }
        }
        // A failed response whose error text holds neither marker also lands here. After a fresh
        // login this throws. Otherwise the token is cleared and login runs again; with an empty
        // token it calls loadMyData with freshLogin true, so the retry happens at most once.
        if (response.body == null) {
            if (freshLogin) {
                throw new Exception("my-data failed after fresh login: http " + response.raw.d);
            }
            setAccessToken("", true);
            login(context);
            return;
        }
        JSONObject data = new JSONObject(((ResponseBody) response.body).string());
        JSONObject player = data.optJSONObject("player");
        if (!freshLogin && (player == null || player.length() == 0)) {
            setAccessToken("", true);
            login(context);
            return;
        }
        // After a fresh login only a missing player object is an error. An empty one passes, and
        // with no entry nothing more is loaded.
        if (player == null) {
            ErrorReporter.failureReason = "no_player";
            throw new Exception("my-data has no player object");
        }
        // The assignment inside the condition sets entryId even when it is empty or the text
        // "null". getLoginFailureReason later reports "null" as "no_squad".
        if (!TextUtils.isEmpty(entryId = player.optString("entry")) && !entryId.equalsIgnoreCase("null")) {
            CrashReporter.getInstance().setKey("entry_id", entryId);
            // Bootstrap data must be present before the entry is fetched; if it can't be loaded
            // the whole load fails.
            if (!hasBootstrapData() && getBootstrapStatic() == null) {
                throw new Exception("bootstrap-static could not be loaded");
            }
            watchedArray = data.optJSONArray("watched");
            app.setEntryData(((ResponseBody) app.getFantasyApi().getEntryInfo(app.getAccessToken(), entryId).execute().body).string(), true);
            JSONObject entry = app.getEntryData();
            app.entryId = entryId;
            app.teamName = entry.optString("name");
            app.playerName = entry.optString("player_first_name") + " " + entry.optString("player_last_name");
            UserSettings account = app.findAccount(context, "");
            if (account != null) {
                account.teamName = app.getTeamName();
                account.userName = app.getUserName();
                app.saveAccount(account);
            }
            Context applicationContext = context.getApplicationContext();
            // The follow-up is posted to the main thread and gets the application context, not the
            // caller's.
            new Handler(Looper.getMainLooper()).post(new ContextTask(applicationContext, (byte) 7));
        }
    }

    public final void updateCardSizes() {
        int unit = this.cardUnit;
        if (unit == 0) {
            return;
        }
        // A unit of 0 leaves the sizes untouched. With unit 40: text size is font size times 30,
        // icon size is font size times 80, truncated.
        baseTextSize = getFontSize() * (unit * 0.75F);
        float doubleUnit = this.cardUnit << 1;
        iconSize = (int) (getFontSize() * doubleUnit);
    }

    public final JSONObject getMyTeam() {
        // Loaded lazily from the cache; a parse failure leaves the result null.
        if (myTeamJson == null) {
            try {
                setMyTeam(cachePreferences.getString("myTeam", ""), false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return myTeamJson;
    }

    public final void openAfterNotice(Context context, String target, String shownPrefKey) {
        // Until shownPrefKey is true the notice is shown instead of opening the target.
        if (!prefs.getBoolean(shownPrefKey, false)) {
            instance.showNotice(context, target, shownPrefKey);
            return;
        }
        openTarget(context, target);
    }

    public final void updateScreenMetrics(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        screenWidth = decor.getWidth();
        
        // screenUnit = min(height/40, width/20)
        int newCardUnit = Math.min((screenHeight = decor.getHeight()) / 40, screenWidth / 20);
        if (newCardUnit != 0 && newCardUnit != cardUnit) {
            cardUnit = newCardUnit;
            SharedPreferences.Editor editor = prefs.edit();
            // The unit is stored under the key "height".
            editor.putInt("height", cardUnit);
            editor.apply();
            updateCardSizes();
        }
    }

    public final void requestSync(Context context, boolean force) {
        Context applicationContext = context.getApplicationContext();
        // Only one sync runs at a time; later requests are merged into a pending one.
        synchronized (syncLock) {
            if (syncRunning) {
                syncPending = true;
                syncPendingForce |= force;
                return;
            }
            syncRunning = true;
        }
        performSync(applicationContext, force);
    }

    public final void dismissDialogs() {
        // Errors while dismissing are ignored so every dialog is tried; the list is cleared
        // afterwards either way.
        for (Object obj : openDialogs) {
            Dialog dialog = (Dialog) obj;
            if (dialog != null) {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception unused) {
                }
            }
        }
        openDialogs.clear();
    }
    
    public final int getViewHeight() {
        if (currentEventId == -1) {
            findNextEventId();
        }
        return currentEventId;
    }

    public final void saveStringSet(String key, Set set) {
        HashSet copy;
        // The copy is made while holding the set's lock, so writers that lock the same set can't
        // change it mid-copy.
        synchronized (set) {
            copy = new HashSet<>(set);
        }
        prefs.edit().putStringSet(key, copy).apply();
    }

    public final FootballApi getApiService() {
        // Created on first use and reused afterwards.
        if (eventHandler == null) {
            eventHandler = (FootballApi) createRetrofit("https://footballapi.pulselive.com/football/").create(FootballApi.class);
        }
        return eventHandler;
    }

    public final void updateJsonFiles(BaseActivity activity) {
        // Without a config none of the four documents is checked.
        if (getConfig() != null) {
            if (checkJsonVersion(activity, "vRss", R.integer.localNewsRssVersion, "rss_ver", "NewsRssJson", "newsrss.json")) {
                downloadJson(activity, "rss", "NewsRssJson", "newsrss.json", "vRss", "rss_ver");
            }
            if (checkJsonVersion(activity, "vFaq", R.integer.localFaqVersion, "faq_ver", "FaqJson", "faq.json")) {
                downloadJson(activity, "faq", "FaqJson", "faq.json", "vFaq", "faq_ver");
            }
            if (checkJsonVersion(activity, "vRules", R.integer.localRulesVersion, "rules_ver", "RulesJson", "rules.json")) {
                downloadJson(activity, "rules", "RulesJson", "rules.json", "vRules", "rules_ver");
            }
            if (checkJsonVersion(activity, "vStats", R.integer.localStatsVersion, "stats_ver", "StatsJson", "stats.json")) {
                downloadJson(activity, "stats", "StatsJson", "stats.json", "vStats", "stats_ver");
            }
        }
    }

    public final String getAccessToken() {
        // An empty field is reloaded from cachePreferences on every call until a token is stored.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = cachePreferences.getString("accessToken", "");
        }
        return accessToken;
    }

    public final JSONObject getRemotePrefs() {
        try {
            String json = getConfig().getString("prefs");
            // An empty value or any failure, including a missing config, yields an empty object,
            // never null.
            return new JSONObject(TextUtils.isEmpty(json) ? "{}" : json);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public final void registerConfigListener(BaseActivity activity) {
        ConfigStore config = getConfig();
        if (config == null) {
            UtilsDefaults defaults = Utils.DEFAULT;
            return;
        }
        // The weak reference doesn't keep the activity reachable.
        activityRef = new WeakReference<>(activity);
        AppData app = AppData.instance;
        ListenerHandle oldHandle = app.configListenerHandle;
        // The old listener is removed before the new one is added, so at most one listener from
        // here stays registered.
        if (oldHandle != null) {
            ListenerRegistry oldRegistry = (ListenerRegistry) oldHandle.owner;
            ConfigUpdateListener oldListener = (ConfigUpdateListener) oldHandle.listener;
            synchronized (oldRegistry) {
                ((CopyOnWriteArraySet) oldRegistry.listenerSet).remove(oldListener);
            }
        }
        ConfigUpdateListener listener = new ConfigUpdateListener();
        ListenerRegistry registry = config.listeners;
        ListenerHandle handle;
        synchronized (registry) {
            ((CopyOnWriteArraySet) registry.listenerSet).add(listener);
            registry.start();
            handle = new ListenerHandle(registry, listener, (byte) 26);
        }
        app.configListenerHandle = handle;
    }

    public final PremierAuthApi getAccountApi() {
        if (accountApi == null) {
            accountApi = (PremierAuthApi) createRetrofit("https://account.premierleague.com/").create(PremierAuthApi.class);
        }
        return accountApi;
    }

    public final RestClient createRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(40L);
        builder.w = Util.b(40L);
        builder.b(40L);
        DefaultInterceptor defaultInterceptor = new DefaultInterceptor();
        ArrayList interceptors = builder.c;
        // OkHttp runs application interceptors in list order, so the default interceptor runs
        // before both session interceptors.
        interceptors.add(defaultInterceptor);
        interceptors.add(new SessionInterceptor(this, (byte) 0));
        interceptors.add(new SessionInterceptor(this, (byte) 1));
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{this.trustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            AppTrustManager trustManager = this.trustManager;
            // This equals call has no effect; the factory, the trust manager and the platform
            // value derived from it are set together so the client uses this class's trust
            // manager. If any TLS step throws, the exception is printed and the client is built
            // with the builder's defaults.
            socketFactory.equals(builder.n);
            builder.n = socketFactory;
            builder.s = Platform.a.b(trustManager);
            builder.o = trustManager;
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient(builder);
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl url = HttpUrl.Companion.c(baseUrl);
        ArrayList pathSegments = url.f;
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            MainThreadExecutor callbackExecutor = PlatformDefaults.callbackExecutor;
            PlatformSupport platform = PlatformDefaults.platform;
            ArrayList adapters = new ArrayList<>(callAdapterFactories);
            List defaultAdapters = platform.defaultCallAdapterFactories(callbackExecutor);
            adapters.addAll(defaultAdapters);
            List defaultConverters = platform.defaultConverterFactories();
            int size = defaultConverters.size();
            // Capacity is one slot for the built-in converter plus the caller's and the platform's
            // converters, added in that order.
            int capacity = converterFactories.size() + 1 + size;
            ArrayList converters = new ArrayList<>(capacity);
            converters.add(new BuiltinConverter((byte) 0));
            converters.addAll(converterFactories);
            converters.addAll(defaultConverters);
            List unmodifiableConverters = Collections.unmodifiableList(converters);
            List unmodifiableAdapters = Collections.unmodifiableList(adapters);
            defaultAdapters.size();
            return new RestClient(client, url, unmodifiableConverters, unmodifiableAdapters, callbackExecutor);
        }
        Checks.failWith(url, "baseUrl must end in /: ");
        return null;
    }

    public final void removeFavouriteLeague(String leagueId) {
        try {
            JSONObject favJson = new JSONObject(getFavouriteLeagues());
            // Keys carry an "f" prefix. The local copy is updated first; the remote entry is
            // removed only while chat status is active, and its result never undoes the local
            // change. A parse failure changes nothing.
            favJson.remove("f" + leagueId);
            String updatedJson = favJson.toString();
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("favourite_leagues", updatedJson);
            editor.apply();
            
            if (ChatFragment.isStatusActive()) {
                ChatFragment.getDatabase().p("favoriteLeagues")
                    .p(ChatFragment.currentUserId)
                    .p("f" + leagueId)
                    .s(null)
                    .addOnSuccessListener(new Preconditions2((byte) 21))
                    .addOnFailureListener(new Preconditions2((byte) 22));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
