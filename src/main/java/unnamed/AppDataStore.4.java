package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.models.LoginData;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Keeps the app's shared state and cached data, and handles preferences, accounts, topics,
// chips and remote configuration.
public final class AppDataStore {
    // ── Singleton ─────────────────────────────────────────────────────────────

    public static float baseTextSize;
    public static int iconSize;
    public static int padding;
    public static int accentColor;
    public static int textColorRes;
    public static int dividerWidth;
    public static int itemSpacing;
    public static int cardMargin;
    public static final AppDataStore instance = new AppDataStore();
    public static int tabIndex;
    public static final Pattern HTTP_STATUS_PATTERN;

    // ── Mutable shared state ──────────────────────────────────────────────────

    public SharedPreferences prefs;             // app-level shared prefs
    public SharedPreferences cachePreferences;  // account-specific shared prefs
    public JSONArray elementsArray;
    public JSONArray cachedPicks;
    public HashMap cache;
    public String lastAccessed;
    public JSONObject bootstrapData;
    public CardViewDelegate apiClient;
    public FirebaseAnalytics analytics;
    public boolean isLoading;
    public LoginData loginData;
    public Exception lastError;
    public FantasyApi apiClient2;
    public JSONObject playerInfo;
    public JSONObject bootstrap;         // static fantasy data
    public JSONObject myTeamJson;
    public long lastFetchTime;
    public JSONArray cachedEventsArray;
    public int retryCount2 = 0;
    public int errorCount = 0;
    public boolean fetchInProgress = false;
    public String currentScreen = "";
    public final ArrayList chips = new ArrayList<>();
    public BufferedRequest currentState = BufferedRequest.EMPTY;
    public String teamName = "";
    public String playerName = "";
    public String entryId = "";
    public int currentEventId = -1;
    public int currentEventId2 = -1;
    public int eventCount = -1;
    public String deadlineTime = "";
    public int retryCount = 0;
    public String accessToken = "";
    public String accountStatus = "";
    public String csrfToken = "";
    public final Object lock = new Object();
    public boolean isDirty = false;
    public boolean chatLoaded = false;
    public boolean isOffline = false;
    public boolean chatEnabled = false;
    public boolean analyticsReady = false;
    public final ArrayList openDialogs = new ArrayList<>();

    // Builds an expandable list of the player's scout risk notes, or returns null when there are none.
    public static LinearLayout createScoutRisksView(Context context, JSONObject object) {
        JSONArray array;
        if (object == null) {
            array = null;
        } else {
            array = object.optJSONArray("scout_risks");
        }
        // Returns null for a null object, a missing array or an empty array, so callers must
        // handle null.
        if (array != null && array.length() != 0) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(1);
            TextView header = createLabelView(context,
                    context.getResources()
                    .getQuantityString(com.melvaria.ffm2.R.plurals.player_info_status_updates, array.length(),
                    Integer.valueOf(array.length())), com.melvaria.ffm2.R.drawable.ic_tab_info);
            header.setTypeface(header.getTypeface(), 1);
            int headerPadding = AppDataStore.padding;
            // The 44dp end padding keeps the header text clear of the arrow overlaid on the right.
            header.setPaddingRelative(headerPadding, headerPadding, (int) AppUiUtils.dpToPx(context, 44), AppDataStore.padding);
            ImageView arrow = new ImageView(context);
            arrow.setImageDrawable(AppUiUtils.getTintedDrawable(context, com.melvaria.ffm2.R.drawable.ic_action_arrow_down, textColorRes));
            // 8388629 is END | CENTER_VERTICAL, which places the arrow at the end and centres it
            // vertically.
            ViewGroup.MarginLayoutParams arrowParams = new FrameLayout.LayoutParams(-2, -2, 8388629);
            arrowParams.setMarginEnd((int) AppUiUtils.dpToPx(context, 10));
            ViewGroup group = new FrameLayout(context);
            group.addView(header, new FrameLayout.LayoutParams(-1, -2));
            group.addView(arrow, arrowParams);
            layout.addView(group);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(1);
            // The notes start hidden (GONE). Clicking the header toggles them together with the
            // arrow.
            content.setVisibility(8);
            // The alert icon is half the standard icon size.
            int alertSize = (int) (iconSize * 0.5F);
            for (int i = 0; i < array.length(); i++) {
                JSONObject risk = array.optJSONObject(i);
                if (risk != null) {
                    String url;
                    // An explicit JSON null is treated as no link. optString would return the text
                    // "null", which would colour the row and make it clickable.
                    if (risk.isNull("url")) {
                        url = "";
                    } else {
                        url = risk.optString("url");
                    }
                    TextView notes = new TextView(context);
                    notes.setTextSize(0, baseTextSize);
                    notes.setTextColor(context.getColor(TextUtils.isEmpty(url) ? textColorRes : accentColor));
                    notes.setText(risk.optString("notes"));
                    ImageView alert = new ImageView(context);
                    alert.setImageResource(com.melvaria.ffm2.R.drawable.ic_status_alert);
                    LinearLayout.LayoutParams alertParams = new LinearLayout.LayoutParams(alertSize, alertSize);
                    // Centres the alert icon on the first text line. For example, line height 40
                    // and icon 24 give a top margin of 8. The max keeps the margin at 0 when the
                    // icon is taller than the line.
                    alertParams.topMargin = Math.max(0, (notes.getLineHeight() - alertSize) / 2);
                    alertParams.setMarginEnd(AppDataStore.padding << 1);
                    LinearLayout row = new LinearLayout(context);
                    row.setOrientation(0);
                    int rowPadding = AppDataStore.padding;
                    row.setPadding(rowPadding, rowPadding / 2, rowPadding, rowPadding);
                    row.addView(alert, alertParams);
                    row.addView(notes, new LinearLayout.LayoutParams(0, -2, 1.0F));
                    if (!TextUtils.isEmpty(url)) {
                        row.setBackgroundResource(AppUiUtils.resolveAttribute(context, com.melvaria.ffm2.R.attr.selectableItemBackground));
                        row.setOnClickListener(new UrlClickListener(context, url, (byte) 1));
                    }
                    content.addView(row);
                }
            }
            layout.addView(content);
            header.setOnClickListener(new ToggleClickListener(content, arrow, header, context, (byte) 2));
            return layout;
        }
        return null;
    }

    public static void putDiagnostics(Bundle bundle) {
        if (!TextUtils.isEmpty(SpanFactory.diagnosticFlow)) {
            bundle.putString("flow", SpanFactory.diagnosticFlow);
        }
        if (!TextUtils.isEmpty(SpanFactory.diagnosticStep)) {
            // Step and code are passed through limit with 90, while flow is passed as it is.
            bundle.putString("step", SpanFactory.limit(90, SpanFactory.diagnosticStep));
        }
        if (!TextUtils.isEmpty(SpanFactory.diagnosticCode)) {
            bundle.putString("code", SpanFactory.limit(90, SpanFactory.diagnosticCode));
        }
        // Nothing about exceptions is added when lastError is null or yields an empty chain.
        ArrayList causeChain = getCauseChain(instance.lastError);
        if (causeChain.isEmpty()) {
            return;
        }
        bundle.putString("exception", ((Throwable) LayoutUtils.getFromEnd(1, causeChain)).getClass().getSimpleName());
        // The network flag is based on the first entry of the chain.
        bundle.putString("network", String.valueOf(isCausedBy((Throwable) causeChain.get(0), IOException.class)));
        int size = causeChain.size();
        // The chain is scanned from the front. Only the first message matching HTTP_STATUS_PATTERN
        // supplies "http_status".
        for (int i = 0; i < size; i++) {
            Throwable th = (Throwable) causeChain.get(i);
            Matcher matcher = th.getMessage() == null ? null : HTTP_STATUS_PATTERN.matcher(th.getMessage());
            if (matcher != null && matcher.find()) {
                bundle.putString("http_status", matcher.group(1));
                return;
            }
        }
    }

    // Measures the view at its parent's width and animates it open from a height of 1.
    public static void expand(View view) {
        int width;
        // An unlaid-out view reports width 0, so the parent's width is used instead.
        if (view.getWidth() == 0) {
            width = ((ViewGroup) view.getParent()).getWidth();
        } else {
            width = view.getWidth();
        }
        // The error is recorded and a dialog is shown, but measuring still goes ahead with width
        // 0.
        if (width == 0) {
            Exception e = new Exception("Width cannot be 0");
            AppDataStore store = AppDataStore.instance;
            store.lastError = e;
            e.printStackTrace();
            store.createConnectionErrorDialog(view.getContext(), null);
        }
        // Exact width and an UNSPECIFIED (0) height spec, so the measured height is the full
        // content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), 0);
        int measuredHeight = view.getMeasuredHeight();
        // Collapsed to 1 px before it is made visible, so it does not appear at full height before
        // the animation starts.
        view.getLayoutParams().height = 1;
        view.setVisibility(0);
        Animation animation = new HeightAnimation(view, measuredHeight, (byte) 0);
        animation.setDuration(200L);
        view.startAnimation(animation);
    }

    public final UserSettings findAccount(Context ctx, String email) {
        for (String json : prefs.getStringSet("accounts", new HashSet<>())) {
            try {
                UserSettings account = UserSettings.fromJson(json);
                // With an empty email, the account matching the stored email is returned. An entry
                // that fails to parse is skipped.
                if ((!TextUtils.isEmpty(email) && email.equals(account.email))
                        || (TextUtils.isEmpty(email) && account.email.equals(instance.getStoredEmail(ctx)))) {
                    return account;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final void removeFavouriteTeam(String teamId) {
        try {
            JSONObject object = new JSONObject(getFavouriteTeams());
            // Keys are "f" + team id, both locally and in the remote favoriteTeams node. The local
            // removal is applied before the remote write and even if that write fails.
            object.remove("f" + teamId);
            String json = object.toString();
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("favourite_teams", json);
            editor.apply();
            if (ChatFragment.isSignedIn()) {
                // The remote copy is touched only while chat is signed in.
                ChatFragment.getDatabaseRoot().p("favoriteTeams").p(ChatFragment.userId).p("f" + teamId).s(null)
                        .addOnSuccessListener(new LogTaskListener((byte) 23))
                        .addOnFailureListener(new LogTaskListener((byte) 24));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ── Fantasy / API models ──────────────────────────────────────────────────

    public final ChipInfo2 getActiveChip() {
        // Returns the first active chip in list order, or null.
        Iterator<ChipInfo2> it = chips.iterator();
        while (it.hasNext()) {
            ChipInfo2 chip = it.next();
            if (chip.chipStatus == ChipInfo2.ChipStatus.ACTIVE) return chip;
        }
        return null;
    }

    // ── Reset ─────────────────────────────────────────────────────────────────

    public final void init() {
        lastError = null;
        chips.clear();
        fetchInProgress = false;
        currentScreen = "";
        playerInfo = null;
        bootstrap = null;
        lastFetchTime = 0L;
        myTeamJson = null;
        cachedEventsArray = null;
        teamName = "";
        playerName = "";
        entryId = "";
        currentEventId = -1;
        currentEventId2 = -1;
        eventCount = -1;
        deadlineTime = "";
        accessToken = "";
        accountStatus = "";
        csrfToken = "";
        elementsArray = null;
        cachedPicks = null;
        cache = null;
        loginData = null;
        TransferConfirmView.sLoading = false;
        TransferConfirmView.sVerifying = false;
        ChatFragment.loggedIn = false;
        ChatFragment.accountDisabled = false;
        ChatFragment.userDataLoaded = false;
        ChatFragment.pendingLinkData = null;
        // The chat status is reloaded rather than cleared.
        ChatFragment.chatStatus = ChatFragment.loadChatStatus();
    }

    // ── Static data ───────────────────────────────────────────────────────────

    public final JSONObject getStaticData() {
        // Loaded lazily from the account prefs. It can still be null if nothing is cached there.
        if (this.bootstrap == null) {
            try {
                setStaticFantasy(cachePreferences.getString("staticFantasy", ""), false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this.bootstrap;
    }

    // ── Topic subscriptions ───────────────────────────────────────────────────

    public final void subscribePointsTopics(Context context, boolean force) {
        Task task;
        try {
            final boolean triDeleteResult;
            // 864000000 ms is 10 days (864000000 / 86400000). Once the last points-topic update is
            // older than that, every wanted id is requested again, even ids already stored.
            if (System.currentTimeMillis() - prefs.getLong("lastPointsTopicUpdateTime", 0L) > 864000000L) {
                triDeleteResult = true;
            } else {
                triDeleteResult = false;
            }
            Set<String> stringSet = prefs.getStringSet("accounts", new HashSet<>());
            final HashSet hashSet = new HashSet();
            Set<String> storedPointsTeamIds = prefs.getStringSet("notification_points_team", new HashSet<>());
            Iterator<String> it = stringSet.iterator();
            while (it.hasNext()) {
                UserSettings account = UserSettings.fromJson(it.next());
                if (account.pointsNotification && !AppUiUtils.isNotificationChannelBlocked(context, "points")) {
                    for (int i = 0; i < account.notificationPointsTeam.length(); i++) {
                        hashSet.add(account.notificationPointsTeam.optString(i));
                    }
                }
            }
            final ArrayList arrayList = new ArrayList();
            // A synchronized copy of the stored ids, because the same set is handed to every
            // per-topic listener and to the batch continuation, whose tasks may complete on other
            // threads.
            final Set synchronizedSet = Collections.synchronizedSet(new HashSet(storedPointsTeamIds));
            Iterator it2 = hashSet.iterator();
            while (it2.hasNext()) {
                final String str = (String) it2.next();
                // An id already in the stored set is skipped unless the caller forces it or the
                // 10-day window has passed.
                if (!force && !triDeleteResult && storedPointsTeamIds.contains(str)) {
                    continue;
                }
                FirebaseMessaging messaging = FirebaseMessaging.c();
                String topic = "pt-" + str;
                arrayList.add(messaging.i.onSuccessTask(new TopicSuccessTask(topic, (byte) 3))
                        .addOnCompleteListener(new TopicCompleteListener(this, synchronizedSet, str, (byte) 0)));
            }
            // Each stored id that no account wants any more also gets a task on its "pt-" topic,
            // so the batch covers ids leaving as well as ids arriving.
            Iterator<String> it3 = storedPointsTeamIds.iterator();
            while (it3.hasNext()) {
                final String strNext = it3.next();
                if (!hashSet.contains(strNext)) {
                    arrayList.add(FirebaseMessaging.c().j("pt-" + strNext).addOnCompleteListener(new TopicCompleteListener(this, synchronizedSet, strNext, (byte) 1)));
                }
            }
            // whenAll completes only after every topic task has finished, and continueWith runs
            // even if some of them failed.
            task = Tasks.whenAll(arrayList).continueWith(new TopicBatchContinuation(this, triDeleteResult, synchronizedSet, (byte) 0));
        } catch (Exception e) {
            e.printStackTrace();
            // A completed task stands in on failure so that the listener below still runs on both
            // paths.
            task = Tasks.forResult(null);
        }
        task.addOnCompleteListener(new PrefsCompleteListener(this, context, (byte) 1));
    }

    public final void subscribeAllTopics(Context context, boolean force) {
        Task task;
        try {
            final boolean triDeleteResult;
            // The same 10-day window as the points topics, tracked under its own preference key.
            if (System.currentTimeMillis() - prefs.getLong("lastTopicUpdateTime", 0L) > 864000000L) {
                triDeleteResult = true;
            } else {
                triDeleteResult = false;
            }
            Set<String> stringSet = prefs.getStringSet("accounts", new HashSet<>());
            final HashSet hashSet = new HashSet();
            Set<String> storedTeamIds = prefs.getStringSet("notification_team", new HashSet<>());
            Iterator<String> it = stringSet.iterator();
            while (it.hasNext()) {
                UserSettings account = UserSettings.fromJson(it.next());
                // Each account keeps its own prefs file named after its email. A missing "myTeam"
                // parses as "{}", so picks is null and the loop is skipped.
                SharedPreferences localPrefs = context.getSharedPreferences(account.email + ".localPrefs", 0);
                JSONArray picks = new JSONObject(localPrefs.getString("myTeam", "{}")).optJSONArray("picks");
                JSONArray teamIds = new JSONArray();
                for (int i = 0; picks != null && i < picks.length(); i++) {
                    String strOptString = picks.optJSONObject(i).optString("element");
                    // A player is subscribed only if at least one of the injury, price or
                    // expected-price notifications is on and its channel is not blocked.
                    if ((account.injuryNotification && !AppUiUtils.isNotificationChannelBlocked(context, "injury"))
                            || (account.priceNotification && !AppUiUtils.isNotificationChannelBlocked(context, "price"))
                            || (account.expectedPriceNotification && !AppUiUtils.isNotificationChannelBlocked(context, "expected_price"))) {
                        hashSet.add(strOptString);
                    }
                    // Every pick is recorded on the account whether or not it was subscribed.
                    teamIds.put(strOptString);
                }
                account.notificationTeam = teamIds;
                // Accounts are saved even when none of their notifications are on.
                saveAccount(account);
            }
            final ArrayList arrayList = new ArrayList();
            final Set synchronizedSet = Collections.synchronizedSet(new HashSet(storedTeamIds));
            Iterator it2 = hashSet.iterator();
            while (it2.hasNext()) {
                final String str = (String) it2.next();
                if (!force && !triDeleteResult && storedTeamIds.contains(str)) {
                    continue;
                }
                FirebaseMessaging messaging = FirebaseMessaging.c();
                // Player topics use the "p-" prefix. Points topics use "pt-".
                String topic = "p-" + str;
                arrayList.add(messaging.i.onSuccessTask(new TopicSuccessTask(topic, (byte) 3))
                        .addOnCompleteListener(new TopicCompleteListener(this, synchronizedSet, str, (byte) 2)));
            }
            Iterator<String> it3 = storedTeamIds.iterator();
            while (it3.hasNext()) {
                final String strNext = it3.next();
                if (!hashSet.contains(strNext)) {
                    arrayList.add(FirebaseMessaging.c().j("p-" + strNext).addOnCompleteListener(new TopicCompleteListener(this, synchronizedSet, strNext, (byte) 3)));
                }
            }
            task = Tasks.whenAll(arrayList).continueWith(new TopicBatchContinuation(this, triDeleteResult, synchronizedSet, (byte) 1));
        } catch (Exception e) {
            e.printStackTrace();
            task = Tasks.forResult(null);
        }
        task.addOnCompleteListener(new PrefsCompleteListener(this, context, (byte) 0));
    }

    // ── Entry / team data ─────────────────────────────────────────────────────

    public final String getManagerId() {
        if (TextUtils.isEmpty(this.entryId)) {
            try {
                this.entryId = instance.getEntry().optString("id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.entryId;
    }

    public final void setAccessToken(String str, boolean z) {
        // An empty token is ignored unless z is true, which allows the stored token to be cleared.
        if (z || !TextUtils.isEmpty(str)) {
            accessToken = str;
            SharedPreferences.Editor editorEdit = cachePreferences.edit();
            editorEdit.putString("accessToken", accessToken);
            editorEdit.apply();
        }
    }

    public final void setChatSentRequests(String str) {
        SharedPreferences.Editor editorEdit = cachePreferences.edit();
        editorEdit.putString("chatSentRequestsData", str);
        editorEdit.apply();
    }

    public final String getTeamName() {
        if (TextUtils.isEmpty(this.teamName)) {
            try {
                this.teamName = instance.getEntry().optString("name");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.teamName;
    }

    public final void loadCurrentEvent() {
        currentEventId = -1;
        AppDataStore store = AppDataStore.instance;
        if (store.getStaticData() != null) {
            JSONArray events = store.getStaticData().optJSONArray("events");
            // If no event is current, currentEventId stays -1, so getCurrentEventId reloads on
            // every call.
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.optJSONObject(i);
                if (event.optBoolean("is_current")) {
                    currentEventId = event.optInt("id");
                    return;
                }
            }
        }
    }

    public final JSONArray getTeams() {
        // Caches the "teams" array from the static data. init clears it.
        JSONArray jSONArray = this.cachedEventsArray;
        if (jSONArray != null) {
            return jSONArray;
        }
        JSONArray optJSONArray = instance.getStaticData().optJSONArray("teams");
        this.cachedEventsArray = optJSONArray;
        return optJSONArray;
    }

    public final void setEntry(String str, boolean z) throws JSONException {
        // An empty entry is logged and ignored, leaving playerInfo and the stored entry unchanged.
        if (TextUtils.isEmpty(str)) {
            new JSONException("setEntry").printStackTrace();
            return;
        }
        this.playerInfo = new JSONObject(str);
        // Persisted only when z is true. Otherwise the entry is held in memory only.
        if (z) {
            SharedPreferences.Editor editorEdit = cachePreferences.edit();
            editorEdit.putString("entry", str);
            editorEdit.apply();
        }
    }

    public final int getCellHeight() {
        // The cell height is cached in retryCount. A cached 0 means not loaded, so a stored value
        // of 0 is read from prefs on every call.
        int cellHeight = retryCount;
        if (cellHeight == 0) {
            cellHeight = prefs.getInt("cellHeight", 0);
            retryCount = cellHeight;
        }
        return cellHeight;
    }

    public final FantasyApi getApiService() {
        FantasyApi d0 = apiClient2;
        if (d0 == null) {
            // Built once under a lock on the singleton. The second null check stops two threads
            // that both saw null from each building a client.
            synchronized (instance) {
                d0 = apiClient2;
                if (d0 == null) {
                    d0 = (FantasyApi) createRetrofit("https://fantasy.premierleague.com/api/").create(FantasyApi.class);
                    apiClient2 = d0;
                }
            }
        }
        return d0;
    }

    public final void changePreference(String str, DisplayMode displayMode) {
        SharedPreferences.Editor editorEdit = prefs.edit();
        editorEdit.putString(str, displayMode.value);
        editorEdit.apply();
    }

    public final String getPlayerName() {
        if (TextUtils.isEmpty(this.playerName)) {
            JSONObject entry = instance.getEntry();
            // With no entry the name becomes "New User", and it stays cached until init.
            if (entry != null) {
                this.playerName = entry.optString("player_first_name") + " " + entry.optString("player_last_name");
            } else {
                this.playerName = "New User";
            }
        }
        return this.playerName;
    }

    // Uses the plain pitch image, or layers it over the themed gradient.
    public final void setPitchBackground(BaseActivity activity, View view, boolean crop) {
        Drawable drawable = activity.getDrawable(crop ? com.melvaria.ffm2.R.drawable.grid_back_crop
                : com.melvaria.ffm2.R.drawable.grid_back);
        // When this preference is on, the plain pitch image is used with no gradient layer.
        if (prefs.getBoolean("background_color_pitch", false)) {
            view.setBackground(drawable);
            return;
        }
        Drawable[] drawables = {createBackgroundGradient(activity), drawable};
        view.setBackground(new LayerDrawable(drawables));
    }

    public final ChipInfo2 getChip(ChipInfo2.ChipName chipName) {
        Iterator<ChipInfo2> it = chips.iterator();
        while (it.hasNext()) {
            ChipInfo2 chip = it.next();
            if (chip.chipName == chipName) return chip;
        }
        return null;
    }

    public final Map getCompTeamIds() {
        try {
            if (cache == null) {
                AppDataStore store = AppDataStore.instance;
                int seasonId = (int) store.getRemoteConfig().getNumber("plCompSeasonId");
                ApiResponse apiResponse = store.getFootballApi().getCompTeams(seasonId).execute();
                Response response = apiResponse.raw;
                Object body = apiResponse.body;
                // Any unsuccessful response or null body becomes an IOException that carries the
                // status, the message and the error body text.
                if (!response.c() || body == null) {
                    ResponseBody errorBody = apiResponse.errorBody;
                    throw new IOException("getCompTeams HTTP " + response.d + " " + response.c + (errorBody != null ? ": " + errorBody.string() : ""));
                }
                JSONArray jSONArray = new JSONArray(((ResponseBody) body).string());
                int length = jSONArray.length();
                // cache is only created after the body has parsed, so a failed request leaves it
                // null and the next call retries.
                if (cache == null) {
                    cache = new HashMap<>();
                }
                for (int i = 0; i < length; i++) {
                    JSONObject team = jSONArray.optJSONObject(i);
                    // Maps club abbreviation to team id. A repeated abbreviation keeps the last
                    // id.
                    cache.put(team.optJSONObject("club").optString("abbr"), team.optInt("id"));
                }
            }
            return cache;
        } catch (Throwable throwable) {
            // The method declares no checked exceptions, so every failure, including the
            // IOException above, leaves through rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    // ── Init ──────────────────────────────────────────────────────────────────

    public final void initApiClient(Context context) {
        // The app-level prefs are opened only once. Later calls keep the existing instance.
        if (prefs == null) {
            prefs = context.getSharedPreferences("prefs", 0);
        }
    }

    // Pads the view's bottom by the inset (or the ad offset) and keeps it updated on inset changes.
    public final void applyBottomInsetPadding(View view, Activity activity) {
        AdManager.getInstance();
        // With a banner shown, the padding is the negated banner offset, clamped at 0 (an offset
        // of -50 gives 50). Otherwise it is the stored bottom inset.
        int bottom = !AdManager.isBannerShown(activity) ? currentState.bottom : Math.max(0, -AdManager.getInstance().getBannerOffset(activity));
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        ContinuationListener listener = new ContinuationListener(this, activity, view, (byte) 16);
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        // Re-applies the padding whenever new insets arrive.
        ViewInsetsHelper.setOnApplyInsetsListener(view, listener);
    }

    public final int getCurrentEventId() {
        // -1 marks "not loaded yet". init resets it.
        if (currentEventId == -1) {
            loadCurrentEvent();
        }
        return currentEventId;
    }

    public final JSONArray getCustomNewsRss() {
        try {
            return new JSONArray(cachePreferences.getString("CustomNewsRssJson", "[]"));
        } catch (JSONException e) {
            // Malformed stored JSON yields an empty array instead of an exception.
            e.getMessage();
            AppLogger logger = AppUiUtils.logger;
            return new JSONArray();
        }
    }

    public final void fetch(BottomSheetActivity bottomSheetActivity) {
        SessionManager2.initialize(bottomSheetActivity);
        analytics = FirebaseAnalytics.getInstance(bottomSheetActivity);
        try {
            BillingConfig config = BillingHolder.config;
            BillingRegistry.getInstance().addListener(new ErrorHandler3(this, (byte) 7));
            BillingHolder billing = BillingRegistry.getInstance();
            SessionListener sessionListener = new SessionListener(this);
            // The billing holder is locked before its state, and the listener is registered while
            // both locks are held.
            synchronized (billing) {
                BillingState state = billing.state;
                synchronized (state) {
                    state.listeners.register(sessionListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If hooking up billing fails, isLoading is set and ad eligibility is logged instead.
            isLoading = true;
            AdManager.getInstance().logAdEligibility();
        }
        RemoteConfig remoteConfig = getRemoteConfig();
        if (remoteConfig != null) {
            remoteConfig.fetchConfig().addOnCompleteListener(new ContinuationListener(this, remoteConfig, bottomSheetActivity));
        } else {
            logAnalyticsEvent(null, "rc_instance_null");
            FirebaseAnalytics firebaseAnalytics = analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.a("rc_status", "instance null");
            }
            // Without remote config, login continues straight away instead of waiting for a fetch.
            if (bottomSheetActivity instanceof ActivityLogin) {
                ((ActivityLogin) bottomSheetActivity).continueLogin();
            }
        }
        // Runs on both branches, without waiting for the config fetch to complete.
        instance.postInit();
    }

    public final void setLastAccessed(Context context, String str) {
        lastAccessed = str;
        prefs.edit().putString("last_accessed", str).apply();
        // The account prefs are switched only after last_accessed has been written.
        cachePreferences = context.getSharedPreferences(FormatUtil.get(3), 0);
    }

    public final String getDeadlineTime() {
        AppDataStore store = AppDataStore.instance;
        if (store.getActiveEventId() > 0 && TextUtils.isEmpty(this.deadlineTime)) {
            // The event id minus 1 is used as an index into "events", so event 5 is read from
            // index 4. Once non-empty, the deadline is cached until init clears it.
            this.deadlineTime = store.getStaticData().optJSONArray("events").optJSONObject(store.getActiveEventId() - 1).optString("deadline_time");
        }
        return this.deadlineTime;
    }
}
