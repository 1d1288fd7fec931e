package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.models.LoginData;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AppDataStore {
    public static int badgeSize;
    public static final AppDataStore instance = new AppDataStore();
    public SharedPreferences prefs;
    public SharedPreferences cachePreferences;  // Cached JSON data and timestamps
    public JSONArray teamsArray;
    public HashMap cache;
    public RemoteConfig remoteConfig;  // Firebase remote config, created on first use
    public MessageBar messageBar;
    public String language;
    public JSONObject bootstrapData;
    public JSONArray myLeagueArray;
    public Presenter presenter;
    public FirebaseAnalytics analytics;
    public boolean subscribed;
    public boolean isLoading;
    public LoginData loginData;
    public Exception lastError;  // Last error met while signing in
    public ActionTarget actionTarget;
    public ConnectionCallback connectionCallback;
    public JSONObject playerInfo;  // The entry
    public JSONObject staticFantasy;
    public JSONObject myTeamJson;  // Team data for the user's entry
    public long lastFetchTime;  // Time the static fantasy data was last stored
    public JSONArray fixtures;
    public int retryCount = 0;
    public int errorCount = 0;
    public boolean fetchInProgress = false;
    public BufferedRequest currentState = BufferedRequest.NONE;  // Top and bottom insets applied to views
    public String playerName = "";
    public String fplEntryName = "";
    public int currentEventId = -1;
    public int currentEventId2 = -1;  // Id of the next event
    public String deadlineTime = "";
    public int standingRank = 0;
    public String accountStatus = "";  // Outcome of the last sign-in attempt
    public String entryId = "";  // Cleared on a fresh sign-in; holds the lock expiration message when the account is locked
    public boolean chatLoaded = false;
    public boolean chatEnabled = false;
    public String leagueName = "";
    public boolean isEnabled = false;

    public void notifyActivityChanged(BaseActivity activity) {
        refreshActivityStyle(activity);
        refreshActivityState(activity);
    }

    /**
     * Layers draw bottom first. The pitch gradient sits under the grid drawable unless
     * "background_color_pitch" is set, in which case only the grid layer is used.
     */
    public void setLayoutBackground(Activity context, LinearLayout linearLayout) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        if (!prefs.getBoolean("background_color_pitch", false)) {
            drawables.add(createPitchGradient(context));
        }
        drawables.add(context.getDrawable(com.melvaria.ffm2.R.drawable.grid_back_full));
        LayerDrawable layerDrawable = new LayerDrawable(drawables.toArray(new Drawable[drawables.size()]));
        linearLayout.setBackground(layerDrawable);
    }

    /**
     * An empty string only prints a trace and keeps the previous team. Invalid JSON throws before
     * the cache write, so "myTeam" is only written with a string that parsed.
     */
    public void setMyTeam(String s, boolean z) throws JSONException {
        if (TextUtils.isEmpty(s)) {
            new JSONException("setMyTeam").printStackTrace();
            return;
        }
        myTeamJson = new JSONObject(s);
        if (z) {
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("myTeam", s);
            editor.apply();
        }
    }

    /**
     * Returns the entry. If it is null it is read from the cached preferences the first time
     * that it's needed.
     */
    public JSONObject getEntry() {
        // Loaded lazily. If nothing is cached this returns null; if parsing throws, the trace is
        // printed and the current playerInfo is returned.
        if (playerInfo == null) {
            try {
                String postData = cachePreferences.getString("entry", "");
                if (TextUtils.isEmpty(postData)) {
                    return null;
                }
                setEntry(postData, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return playerInfo;
    }

    /**
     * Check if the user has a favourite league with this ID
     */
    public boolean hasFavouriteLeague(final String leagueId) {
        try {
            // Only keys are compared and values are ignored, e.g. leagueId "123" matches key
            // "f123". A parse failure counts as not found.
            JSONObject favouriteLeaguesJson = new JSONObject(getFavouriteLeagues());
            Iterator<String> iterator = favouriteLeaguesJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Keys are stored with an "f" prefix
                if (("f" + leagueId).equals(key)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Add the bottom inset to the padding of a view, or to the content padding of a card
     */
    public void applyContentPadding(View view) {
        AdManager.getInstance();
        if (AdManager.shouldSkipPadding(view.getContext())) {
            return;
        }
        // The inset is added to the existing padding rather than replacing it, so applying this
        // twice to one view adds the bottom inset twice.
        if (view instanceof CardViewImpl) {
            CardViewImpl cardView = (CardViewImpl) view;
            cardView.setContentPadding(cardView.getContentPaddingLeft(),
                    cardView.getContentPaddingTop(),
                    cardView.getContentPaddingRight(),
                    cardView.getContentPaddingBottom() + currentState.bottom);
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                    view.getPaddingBottom() + currentState.bottom);
        }
    }

    public LinearLayout createPlayerSheet(final int id, final Context context, final FixturesCallback onFixturesLoaded) {
        try {
            JSONObject element = getElement(id, null);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(
                    com.melvaria.ffm2.R.layout.player_bottom_sheet, null);
            // The first five rows are bound at once from the element; the fixtures task fills the
            // rest later. Any failure returns null, so callers must handle a null layout.
            for (int i = 0; i < 5; i++) {
                bindSheetRow(layout, i,
                        element, null);
            }

            // Load the rest of the sheet in a background task
            new FixturesLoadTask(this, layout, id, element, onFixturesLoaded)
                    .execute();
            return layout;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Check if the user has a favourites team with this ID
     */
    public boolean hasFavouriteTeam(final String teamId) {
        try {
            JSONObject favouriteTeamsJson = new JSONObject(getFavouriteTeams());
            Iterator<String> iterator = favouriteTeamsJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Keys are stored with an "f" prefix
                if (("f" + teamId).equals(key)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores the id of the event marked as next, or -1 if there is none.
     */
    public void findNextEventId() {
        // Reset first, so with no bootstrap or no event flagged is_next the id stays -1. The first
        // flagged event wins.
        currentEventId2 = -1;
        AppDataStore store = AppDataStore.instance;
        if (store.getBootstrap() != null) {
            final JSONArray events = store.getBootstrap().optJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.optJSONObject(i);
                if (event.optBoolean("is_next")) {
                    currentEventId2 = event.optInt("id");
                    return;
                }
            }
        }
    }

    /**
     * Returns the misc JSONObject, creating it if needed.
     */
    public JSONObject getMiscJson() {
        // Never returns null. Callers get the same shared object and may write into it.
        if (bootstrapData == null) {
            bootstrapData = new JSONObject();
        }
        return bootstrapData;
    }

    /**
     * Sign in with the stored credentials by running the login flow from remote config.
     * Returns the outcome, which is also kept in accountStatus.
     */
    public String performLogin(Context context, String twoFaAuthCode, String securityPassCode) {
        // Stays empty unless an account-locked screen supplies an expiration message.
        String expirationMessage = "";
        SpanFactory.start("login");
        JSONObject jsonData;

        try {
            UserSettings userSettings = instance.getUserSettings(context, "");
            String username = CredentialUtils.decode(userSettings != null ? userSettings.email : "");
            String password = CredentialUtils.decode(userSettings != null ? userSettings.password : "");
            // Missing credentials go to the outer catch, which returns "unknown" with lastError
            // holding an exception that has no message.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                throw new Exception();
            }

            String val = instance.getRemoteConfig().getString("fplFlow");
            // An empty config value becomes "{}". Without a "flow" array, the loops below throw
            // and the outer catch reports "unknown".
            jsonData = new JSONObject(TextUtils.isEmpty(val) ? "{}" : val);
            JSONArray flowArray = jsonData.optJSONArray("flow");
            JSONArray flow = new JSONArray();

            // Which codes are given picks the mode. Step-up keeps the existing loginData and runs
            // from the first step whose text contains "VERIFY" (no pass code given) or "passcode"
            // (pass code given) to the end. If no step matches, the flow is empty and the previous
            // accountStatus is returned.
            if (TextUtils.isEmpty(securityPassCode) && TextUtils.isEmpty(twoFaAuthCode)) {
                entryId = "";
                this.loginData = new LoginData();
                for (int i = 0; i < flowArray.length(); i++) {  // Fresh: every login flow step
                    flow.put(flowArray.get(i));
                }
            } else {  // Step-up: resume from the step that takes the code
                boolean start = false;
                for (int i = 0; i < flowArray.length(); i++) {
                    Object next = flowArray.get(i);
                    if (!start && next.toString().contains(TextUtils.isEmpty(securityPassCode) ? "VERIFY" : "passcode")) {
                        start = true;
                    }
                    if (start) {
                        flow.put(next);
                    }
                }
            }

            // In step-up mode loginData must still hold the earlier interaction. If it is null,
            // this throws and the result is "unknown".
            this.loginData.mClientId = jsonData.optString("client_id");
            String previousNodeId = "";

            Object nodeObject;
            // String entries are named steps run locally; JSONObject entries are nodes posted to
            // the auth API. On "success" the token is stored and loginData is dropped.
            for (int i = 0; i < flow.length(); i++) {
                nodeObject = flow.get(i);
                if (nodeObject instanceof String) {
                    SpanFactory.mark((String) nodeObject);
                    String action = this.runLoginStep(this.loginData, (String) nodeObject);
                    if (action != null && action.equalsIgnoreCase("success")) {
                        this.setAccessToken(this.loginData.mAccessToken, false);
                        accountStatus = "success";
                        this.loginData = null;
                    }
                } else if (nodeObject instanceof JSONObject) {
                    JSONObject nodeJson = (JSONObject) nodeObject;
                    // A node is posted only while an interaction is open and no dvResponse has
                    // arrived. It must also be the first node, or have the id the previous
                    // response returned. Any other node is skipped, so the configured order must
                    // follow the server's sequence.
                    if (!TextUtils.isEmpty(this.loginData.mInteractionId)
                            && TextUtils.isEmpty(this.loginData.mDvResponse)
                            && (TextUtils.isEmpty(previousNodeId) || nodeJson.optString("id").equalsIgnoreCase(previousNodeId))) {
                        JSONObject parameters = nodeJson.optJSONObject("parameters");
                        if (parameters != null) {
                            // Only placeholders already present are filled. The node is changed in
                            // place, so its serialized form carries the credentials.
                            if (parameters.has("username")) {
                                parameters.put("username", username);
                            }
                            if (parameters.has("password")) {
                                parameters.put("password", password);
                            }
                            // A node needing a code is skipped when that code was not supplied.
                            // "VERIFY" is checked first, so a node that also has "passcode" is
                            // treated as the 2FA step.
                            if (parameters.toString().contains("VERIFY")) {  // 2FA key code
                                if (TextUtils.isEmpty(twoFaAuthCode)) {
                                    continue;
                                }
                                parameters.put("passcode", twoFaAuthCode);
                            } else if (parameters.has("passcode")) {  // Security key code
                                if (TextUtils.isEmpty(securityPassCode)) {
                                    continue;
                                }
                                parameters.put("passcode", securityPassCode);
                            }
                        }
                        nodeJson.optString("id");
                        if (parameters != null) {
                            parameters.optString("buttonValue");
                        }
                        TextUtils.isEmpty(securityPassCode);
                        TextUtils.isEmpty(twoFaAuthCode);
                        AppState appState = AppUiUtils.state;
                        SpanFactory.mark(nodeJson.optString("id"));

                        String a = nodeJson.toString();
                        Pattern pattern = MediaType.e;
                        MediaType type = null;
                        try {
                            // If the media type cannot be parsed, type stays null and the body is
                            // sent without a content type.
                            type = MediaType.Companion.get("application/json; charset=utf-8");
                        } catch (IllegalArgumentException ignored) {
                        }
                        RequestBody body = RequestBody.create(a, type);
                        PremierAuthApi authApi = instance.getAuthApi();
                        LoginData data = this.loginData;
                        // execute() is synchronous, so performLogin must run off the main thread;
                        // Android rejects network calls there.
                        ApiResponse response = authApi
                                .submitFlowNode(data.mCookies,
                                        data.mConnectionId,
                                        data.mInteractionId,
                                        data.mInteractionToken, body)
                                .execute();
                        if (!response.rawResponse.isSuccessful()) {
                            // A rejected code returns "" and leaves accountStatus unchanged.
                            // Otherwise the error body is mapped: empty to "unknown", a userLookup
                            // capability to "no_account", a credential error to "fail", and
                            // anything else to "unknown".
                            if (parameters != null && parameters.has("passcode")) {
                                return "";
                            }
                            try {
                                ResponseBody errorBody = response.errorBody;
                                String errorPayload;
                                if (errorBody != null) {
                                    errorPayload = errorBody.string();
                                } else {
                                    errorPayload = "";
                                }
                                nodeJson.optString("id");
                                if (TextUtils.isEmpty(errorPayload)) {
                                    instance.lastError = new Exception("http " + response.rawResponse.code() + " with no error body");
                                    accountStatus = "unknown";
                                    return "unknown";
                                }

                                jsonData = new JSONObject(errorPayload);
                                if (jsonData.optString("capabilityName").equalsIgnoreCase("userLookup")) {
                                    accountStatus = "no_account";
                                    return "no_account";
                                }

                                if (!isCredentialError(jsonData.optString("message")) && !isCredentialError(jsonData.optString("code"))) {
                                    String message = SpanFactory.extractError(jsonData);
                                    if (!TextUtils.isEmpty(message)) {
                                        SpanFactory.lastError = message;
                                    }
                                    ErrorLogger.getInstance().log("http " + response.rawResponse.code() + " on " + nodeJson.optString("id") + " " + message);
                                    // Without an extracted message the text is just the status,
                                    // e.g. "http 400".
                                    instance.lastError = new Exception(
                                            "http " + response.rawResponse.code() + (!TextUtils.isEmpty(message) ? " " + message : expirationMessage));
                                    accountStatus = "unknown";
                                    return "unknown";
                                }
                                accountStatus = "fail";
                                return "fail";
                            } catch (Exception e) {
                                e.printStackTrace();
                                instance.lastError = e;
                                accountStatus = "unknown";
                                return "unknown";
                            }
                        }
                        Object responseBody = response.body;
                        if (responseBody == null) {
                            instance.lastError = new Exception("http " + response.rawResponse.code() + " with empty body on " + nodeJson.optString("id"));
                            accountStatus = "unknown";
                            return "unknown";
                        }

                        // string() consumes the body, so it can be read only once.
                        String payload = ((ResponseBody) responseBody).string();
                        jsonData = new JSONObject(payload);
                        // This id decides which configured node may be posted next.
                        previousNodeId = jsonData.optString("id");
                        ErrorLogger.getInstance().setCustomKey("flow_returned_id", previousNodeId == null ? "" : previousNodeId);
                        this.loginData.mDvResponse = jsonData.optString("dvResponse");
                        nodeJson.optString("id");
                        TextUtils.isEmpty(this.loginData.mDvResponse);
                        SpanFactory.isTwoFactor(payload);
                        if (payload != null) {
                            payload.contains("Verification Code");
                        }
                        if (payload != null) {
                            payload.contains("Change Password");
                        }
                        if (payload != null && !payload.contains("Account Locked")) {
                            payload.contains("account has been locked");
                        }
                        if (payload.length() > 1500) {
                            payload.substring(0, 1500);
                        }

                        // Interaction id and token keep their old values when the response omits
                        // them. Cookies are replaced on every response, and connectionId only when
                        // the response has a non-empty one.
                        this.loginData.mInteractionId = jsonData.optString("interactionId", this.loginData.mInteractionId);
                        this.loginData.mInteractionToken = jsonData.optString("interactionToken", this.loginData.mInteractionToken);
                        this.loginData.mCookies = AppUiUtils.extractCookies(response.rawResponse);
                        String connectionId = jsonData.optString("connectionId");
                        if (!TextUtils.isEmpty(connectionId)) {
                            this.loginData.mConnectionId = connectionId;
                        }

                        // With no dvResponse the payload text decides the outcome. Checks run in
                        // this order: 2fa, verify, change_password, account_locked,
                        // guardian_approval. A returned id missing from the configured flow aborts
                        // with "unknown"; otherwise the loop moves to the next node.
                        if (TextUtils.isEmpty(this.loginData.mDvResponse)) {
                            if (SpanFactory.isTwoFactor(payload)) {
                                accountStatus = "2fa";
                                return "2fa";
                            }
                            if (payload.contains("Verification Code")) {
                                accountStatus = "verify";
                                return "verify";
                            }
                            if (payload.contains("Change Password")) {
                                accountStatus = "change_password";
                                return "change_password";
                            }
                            if (payload.contains("Account Locked") || payload.contains("account has been locked")) {
                                accountStatus = "account_locked";

                                JSONObject screen = jsonData.optJSONObject("screen");
                                if (screen != null) {
                                    JSONObject properties = screen.optJSONObject("properties");
                                    if (properties != null) {
                                        JSONObject expiration = properties.optJSONObject("expirationMessage");
                                        if (expiration != null) {
                                            expirationMessage = expiration.optString("value", "");
                                        }
                                    }
                                }
                                entryId = expirationMessage;
                                return accountStatus;
                            } else if (payload.contains("Guardian Approval")) {
                                accountStatus = "guardian_approval";
                                return "guardian_approval";
                            } else if (!TextUtils.isEmpty(previousNodeId) && !SpanFactory.flowContains(flowArray, previousNodeId)) {
                                // Log any unhandled nodes to help debug
                                SpanFactory.logUnhandled(payload, jsonData);
                                throw new Exception("unhandled flow node " + SpanFactory.describeNode(jsonData));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            instance.lastError = e;
            accountStatus = "unknown";
            return "unknown";
        }
        // Reached when no node returned early, so the value may be left from an earlier call
        // unless a step set "success".
        return accountStatus;
    }

    /**
     * Returns true at most once every "chatDataUpdate" hours, recording the time of the check.
     */
    public boolean isChatDataStale() {
        // Converts hours to milliseconds, e.g. 6 gives 21,600,000 ms. With no stored time the
        // check starts from 0, so the first call is stale. A config value of 0 makes nearly every
        // call stale.
        long interval = getRemoteConfig().getLong("chatDataUpdate") * 3600000L;
        boolean isChatDataStale =
                System.currentTimeMillis() - cachePreferences.getLong("lastChatDataLoadedTime", 0L) > interval;
        // The time is recorded when staleness is reported, not when loading succeeds. A caller
        // that fails to load still waits a full interval.
        if (isChatDataStale) {
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putLong("lastChatDataLoadedTime", System.currentTimeMillis());
            editor.apply();
        }
        return isChatDataStale;
    }

    public void setStaticFantasy(String s, boolean z) throws JSONException {
        if (TextUtils.isEmpty(s)) {
            new JSONException("setStaticFantasy").printStackTrace();
            return;
        }
        staticFantasy = new JSONObject(s);
        if (z) {
            // elapsedRealtime counts from boot. Compare lastFetchTime only with that clock, never
            // with wall time or across a reboot.
            lastFetchTime = SystemClock.elapsedRealtime();
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("staticFantasy", s);
            editor.apply();
        }
    }

    /**
     * Check if the user has the maximum number of favourite leagues
     */
    public boolean isLeagueFavouritesFull() {
        try {
            JSONObject favouriteLeaguesJson = new JSONObject(getFavouriteLeagues());
            // Full once the count reaches maxFavs; a maxFavs of 0 makes it always full. Parse or
            // config failures report not full.
            return favouriteLeaguesJson.length() >= instance.getRemoteConfig().getLong("maxFavs");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Set the top inset as the top padding of a view
     */
    public void applyTopPadding(View view) {
        // Unlike applyContentPadding, this replaces the top padding, so repeated calls give the
        // same result.
        view.setPadding(view.getPaddingLeft(), currentState.top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Get favourite leagues IDs, from a JSON string saved in SharedPreferences
     */
    public String getFavouriteLeagues() {
        return cachePreferences.getString("favourite_leagues", "{}");
    }

    /**
     * Check if the user has the maximum number of teams
     */
    public boolean isTeamFavouritesFull() {
        try {
            JSONObject favouriteTeamsJson = new JSONObject(getFavouriteTeams());
            return favouriteTeamsJson.length() >= instance.getRemoteConfig().getLong("maxFavs");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Get favourite team IDs, from a JSON string saved in SharedPreferences
     */
    public String getFavouriteTeams() {
        return cachePreferences.getString("favourite_teams", "{}");
    }

    /**
     * Store whether the user is subscribed; when a subscription ends, the ad view's activity
     * is updated.
     */
    public void setSubscribed(boolean state) {
        // Must be computed before the field is overwritten, or a change could never be detected.
        boolean changed = this.subscribed != state;
        subscribed = state;
        if (prefs != null) prefs.edit().putBoolean("subscribed", state).apply();
        if (analytics != null) analytics.setUserProperty("subscribed", state ? "yes" : "no");

        // Ad cleanup runs only on a change from subscribed to not subscribed. It is posted only to
        // a live BaseActivity, never to one finishing or destroyed.
        if (changed && !state) {
            AdManager adManager = AdManager.getInstance();
            View adView = adManager.adView;
            if (adView != null) {
                Activity activity = AppUiUtils
                        .findActivity(adView.getContext());

                if (activity instanceof BaseActivity && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new CleanupTask(adManager,
                            (BaseActivity) activity, (byte) 14));
                }
            }
        }
        // Runs on every call, even when the state did not change.
        isLoading = true;
        AdManager.getInstance().refresh();
    }

    /**
     * Returns the DisplayMode whose value matches the stored string, or the fallback.
     */
    public DisplayMode getEnumPreference(String key, DisplayMode fallback) {
        // A missing or unknown stored value yields the fallback, because value.equals(null) is
        // false.
        String string = prefs.getString(key, null);
        for (DisplayMode mode : DisplayMode.values()) {
            if (mode.value.equals(string)) {
                return mode;
            }
        }
        return fallback;
    }

    /**
     * Shares a picture of the view together with the team's name and gameweek.
     */
    public void shareTeamImage(ActivityMain main, View view, String teamId, JSONObject entry, int gameweek, boolean includeLink) {
        try {
            // Dismiss the message bar if it is currently shown
            TransientBar bar = messageBar;
            if (bar != null) {
                BarManager manager = BarManager.getInstance();
                BarCallback callback = bar.managerCallback;
                boolean isCurrent;
                // The current-bar check is made while holding the manager's lock.
                synchronized (manager.lock) {
                    isCurrent = manager.isCurrentLocked(callback);
                }
                if (isCurrent) {
                    messageBar.dispatchDismiss(3);
                }
            }
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            Bitmap drawingCache = view.getDrawingCache();
            // Each share overwrites the same cache file. The FileProvider authority must be the
            // package name plus ".provider".
            File file = new File(main.getCacheDir(), "share.png");
            FileOutputStream stream = new FileOutputStream(file);
            // The drawing cache is copied before compressing. If compression fails, nothing is
            // shared and no error is shown.
            if (Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight())
                    .compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                Uri uri = FileProvider.getUriForFile(main, main.getPackageName() + ".provider", file);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The text reads "<team name> - <first> <last>", then "Gameweek <formatted
                // number>". With includeLink the team link ends "/<teamId>-<gameweek>", e.g. team
                // 42 in gameweek 7 gives "/42-7".
                String text = entry.optString("name") + " - " + entry.optString("player_first_name") + " "
                        + entry.optString("player_last_name") + "\nGameweek " + formatGameweek(gameweek)
                        + "\n\nFantasy Football Manager: https://app.example/";
                intent.putExtra("android.intent.extra.TEXT",
                        includeLink
                        ? text + "\nOpen team in app: https://" + main.getString(com.melvaria.ffm2.R.string.url_view_team)
                        + "/" + teamId + "-" + gameweek : text);
                Intent chooser = Intent.createChooser(intent,
                        main.getString(com.melvaria.ffm2.R.string.menu_share_team));
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY, and 1 is
                // FLAG_GRANT_READ_URI_PERMISSION. Read access is granted to every app the chooser
                // can offer.
                for (ResolveInfo info : main.getPackageManager().queryIntentActivities(chooser, 65536)) {
                    main.grantUriPermission(info.activityInfo.packageName, uri, 1);
                }
                main.startActivity(chooser);
                logEvent(null, "share_team_image");
            }
            stream.close();
            view.destroyDrawingCache();
        } catch (Exception e) {
            // Any failure, including a missing drawing cache, shows the share error message.
            e.printStackTrace();
            showMessage(main, main.getString(com.melvaria.ffm2.R.string.common_error_share_team), -1, true);
        }
    }

    /**
     * Returns the remote config, creating it on first use with its fetch settings and the
     * defaults read from the XML resource.
     */
    public RemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            try {
                // If the lookup throws, null is returned and remoteConfig stays null, so the next
                // call tries again.
                remoteConfig = ((ConfigComponent) SessionManager2.getInstance().get(ConfigComponent.class)).get("firebase");
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return null;
            }

            ConfigSettings builder = new ConfigSettings((byte) 0);
            // The fetch timeout is 30 s, and fetches come at most every 43200 s (12 hours).
            builder.fetchTimeoutSeconds = 30L;
            if (43200L >= 0L) {
                builder.minimumFetchInterval = 43200L;
            } else {
                ErrorUtils.throwIllegalArgument(TextFormat.surround(43200L,
                        "Minimum interval between fetches has to be a non-negative number. ",
                        " is an invalid argument"));
            }
            ConfigSettings configSettings = new ConfigSettings();
            configSettings.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
            configSettings.minimumFetchInterval = builder.minimumFetchInterval;
            final RemoteConfig config = remoteConfig;

            // The settings are applied on the config's executor without waiting. The defaults
            // below are set while that task may still be running.
            Tasks.call(config.executor, new FetchTask(config, configSettings, (byte) 2));

            RemoteConfig config2 = remoteConfig;
            Context context = config2.context;
            HashMap hashMap = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser xml = resources.getXml(com.melvaria.ffm2.R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    String type = null;
                    String key = null;
                    String value = null;
                    // XmlPullParser events: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT. Each
                    // entry needs both a key and a value; an incomplete entry is logged and
                    // skipped, and a repeated key keeps the last value.
                    while (eventType != 1) {
                        if (eventType == 2) {
                            type = xml.getName();
                        } else if (eventType == 3) {
                            if (xml.getName().equals("entry")) {
                                if (key == null || value == null) {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                } else {
                                    hashMap.put(key, value);
                                }
                                key = null;
                                value = null;
                            }
                            type = null;
                        } else if (eventType == 4 && type != null) {
                            int c = -1;
                            // The hash checks only choose which comparison runs. equals decides,
                            // so a hash collision cannot map the wrong tag.
                            int hashCode = type.hashCode();
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && type.equals("value")) {
                                    c = 1;
                                }
                            } else if (type.equals("key")) {
                                c = 0;
                            }
                            if (c == 0) {
                                key = xml.getText();
                            } else if (c == 1) {
                                value = xml.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                        eventType = xml.next();
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            // Runs even after a parse error, with the entries gathered up to that point.
            config2.setDefaults(hashMap);
        }

        return remoteConfig;
    }
}
