/*
 * Holds the app's process-wide state in one instance. This covers the active account's cached
 * fantasy data (static data, entry, team, fixtures), login and session fields, theme and size
 * values, and the static helpers that build player sheets, dialogs, snackbars and settings
 * shortcuts. Account data lives in two preference files: the global "prefs" file, whose "accounts"
 * string set lists every stored account as JSON, and a per-account "<email>.localPrefs" file
 * picked by loadPreferences or setLastAccessed. One of those two must run before any getter that
 * reads cachePreferences. Getters such as getStaticData, getEntry and getMyTeam fill their field
 * lazily from that file, while fetchBootstrap, loadMyData and performLogin refill them over the
 * network through clients built by createRetrofit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.LoginData;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import android.Manifest;
import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.asha.ChromeLikeSwipeLayout;
import com.google.android.gms.common.api.Status;
import com.google.android.material.color.MaterialColors;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.TooltipCompat;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButton;
import java.io.IOException;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Toast;
import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityWeb;
import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.TimeZone;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import okhttp3.Response;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import android.app.NotificationChannel;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ImageButton;
import com.google.android.material.divider.MaterialDivider;
import com.melvaria.ffm2.BaseApplication;
import com.melvaria.ffm2.models.ChatFavoriteLeague;
import com.melvaria.ffm2.models.ChatFavoriteTeam;
import android.content.res.ColorStateList;
import android.util.Base64;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import android.app.Dialog;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import java.util.concurrent.TimeUnit;
import retrofit2.Retrofit;


/**
 * Process-wide singleton for cached API data, session fields and shared UI helpers. The static
 * fields hold style values that the helpers below read.
 *
 * Single shared holder of login, cache and snackbar state, reached through instance.
 */
// Holds app-wide state and builds player, team and login views.
// Keeps the app's shared state and cached data, and handles preferences, accounts, topics,
// chips and remote configuration.
public final class AppDataStore {

    /**
     * Theme index read by applyTheme from "select_theme". isAltTheme treats any odd value as the
     * light appearance, so 1, 3 … 13 and 99 count as light, and 0, 2 … 12 and 98 do not.
     */
    public static int selectedTheme;
    /**
     * Text size in pixels, set by updateCardSizes as font scale × cardUnit × 0.75. For example,
     * cardUnit 40 at font scale 1.0 gives 30 px. The view helpers scale it further, usually by
     * 0.8, 0.9 or 1.2.
     */
    public static float baseTextSize;
    /**
     * Icon size in pixels, set by updateCardSizes as font scale × 2 × cardUnit, for example 80 px
     * for cardUnit 40 at scale 1. Label icons and scout-risk alert icons are drawn at half of it.
     */
    public static int iconSize;
    /**
     * Five density-independent pixels converted to pixels in initialize. The views built here use
     * it for padding, and doubled for icon gaps and title bottoms, so it must be set before any
     * helper builds a view.
     */
    public static int padding;
    /**
     * Resource id resolved from colorSurfaceContainer in applyTheme. Like the other *ColorRes
     * fields, it holds a color resource id, not a color, so readers pass it through getColor.
     */
    public static int surfaceContainerColorRes;
    public static int outlineColorRes;
    public static int buttonHeight;
    public static int primaryColorRes;
    /**
     * Resolved from colorSurface in applyTheme. It colors the content background when no custom
     * background is stored, the custom-tab toolbar in openUrl and the swipe background in
     * createBottomSheetStyle.
     */
    public static int surfaceColorRes;
    /**
     * Resource id resolved from colorOnSurface in applyTheme. It is the default text and icon tint
     * of label views, and the action text color of error snackbars.
     */
    public static int actionColorRes;
    public static int textColorRes;
    public static int secondaryTextColorRes;
    public static int accentColorRes;
    public static int dividerColorRes;
    public static int highlightColorRes;
    public static int backgroundColorRes;
    /**
     * The single store. Static helpers below reach shared state through it rather than through a
     * passed object.
     */
    public static final AppDataStore instance = new AppDataStore();
    /**
     * Set to true by requestNotificationPermission on every call. Nothing in this class sets it
     * back to false.
     */
    public static boolean initialized = false;
    /**
     * Thirty days in milliseconds, assigned in the static block: 30 × 24 × 3,600,000 =
     * 2,592,000,000.
     */
    public static final long THIRTY_DAYS_MS;
    /**
     * Starts as the team_diff3 color resource and is replaced in applyTheme by the theme's
     * teamDiff3Color attribute, so its value depends on whether a theme has been applied yet.
     */
    public static int teamDiff3ColorRes;
    // Matches an HTTP status line and captures its three-digit status code
    public static final Pattern HTTP_STATUS_PATTERN;
    /**
     * The same per-account preference file as cachePreferences; loadPreferences and
     * setLastAccessed always assign the two together.
     */
    public SharedPreferences preferences;
    public SharedPreferences settingsPreferences;
    public JSONArray events;
    /**
     * Element ids from the "watched" array of the my-data response, set in loadMyData. isInSquad
     * scans it linearly and answers false while it is null.
     */
    public JSONArray squadIds;
    /**
     * Map from club abbreviation to competition team id, filled once by getCompTeamIds. reset sets
     * it to null, so the next call fetches it again.
     */
    public HashMap cache;
    public String selectedLeagueName;
    public JSONObject entryData;
    /**
     * Holds the stats definition array (objects with "key" and "full") that getStatsJson loads
     * once per process and getFullName searches.
     */
    public JSONArray fixtures;
    public FirebaseAnalytics firebaseAnalytics;
    public boolean loggedIn;
    public boolean loading;
    /**
     * State of the running login flow: client id, cookies, connection and interaction ids, tokens
     * and PKCE values. performLogin replaces it on a fresh attempt, reuses it for a code step-up,
     * and sets it to null after a successful token step. reset also clears it.
     */
    public LoginData loginData;
    /**
     * Most recent failure recorded by fetches, the login flow and animateExpand. reportError and
     * putDiagnostics read it and its cause chain.
     */
    public Exception lastError;
    public TaskRunner taskRunner;
    /**
     * Cached font scale from the "font_size" preference, default 1. getFontSize reads the
     * preference whenever this is 0.
     */
    public float density;
    /**
     * Misc JSON parsed in initialize from the ffmLeagueData entry of the bundled remote-config
     * defaults. getMiscJson returns an empty object in its place while it is null.
     */
    public JSONObject bootstrapData;
    public JSONObject liveData;
    public JSONObject myTeamData;
    public long lastUpdateTime;
    public JSONArray history;
    public int layoutMode = 1;
    public int retryCount2 = 0;
    public int errorCount = 0;
    public boolean dataLoaded = false;
    public boolean refreshing = false;
    public String statusMessage = "";
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Size unit in pixels from which text and icon sizes derive. updateScreenMetrics sets it to
     * min(height / 40, width / 20) of the decor view and saves it under "height", whose default is
     * 50.
     */
    public int cardUnit = 0;
    public String teamName = "";
    public String managerName = "";
    public String regionName = "";
    public int classicLeagueId = -1;
    public int h2hLeagueId = -1;
    public String sessionCookie = "";
    /**
     * Cached "cellHeight" preference returned by getCellHeight; 0 means the preference has not
     * been read yet.
     */
    public int retryCount = 0;
    /**
     * Bearer token for API calls. getAccessToken falls back to the "accessToken" entry of the
     * account file while this is empty, and reset empties it.
     */
    public String accessToken = "";
    /**
     * The http.agent system property with every character outside the 0x00–0x7F range removed, so
     * an accented device model name loses its accented letters.
     */
    public String userAgent = System.getProperty("http.agent").replaceAll("[^\\x00-\\x7F]", "");
    public String deviceId = "";
    public String appVersion = "";
    public final Object lock = new Object();
    public boolean syncing = false;
    public boolean teamLoaded = false;
    public boolean leaguesLoaded = false;
    public boolean liveLoaded = false;
    public boolean fixturesLoaded = false;
    public boolean historyLoaded = false;
    public final ArrayList pendingRequests = new ArrayList<>();
    public String lastResponse = "";
    public boolean offline = false;
    /**
     * Weak link to the activity that last called registerConfigListener, so holding it does not
     * keep a finished screen in memory.
     */
    public WeakReference activityRef = new WeakReference<>(null);
    /**
     * failedLoginCount counts the "fail" outcomes shown by showLoginErrorDialog; from the third
     * one that dialog offers clearing app data instead of registering. accentColor, declared on
     * the same line, holds the colorPrimary resource id that applyTheme resolves.
     */
    public int failedLoginCount = 0;    public static int accentColor;
    /**
     * Resource id from the theme's positiveTextColor attribute, set in applyTheme.
     */
    public static int positiveTextColorRes;
    /**
     * Resource id from the theme's negativeTextColor attribute, set in applyTheme.
     */
    public static int negativeTextColorRes;

    /**
     * The global "prefs" file shared by all accounts, opened once by initPrefs. It holds the
     * accounts set, theme, sizes, version markers and topic timestamps.
     */
    public SharedPreferences prefs;
    /**
     * Caches the "teams" array of the static data for getTeams. parseBootstrap refreshes it after
     * new static data arrives, and reset clears it.
     */
    public JSONArray cachedEventsArray;
    /**
     * Analytics instance set in fetch. logAnalyticsEvent drops every event while it is null, and
     * setSubscribed only sets the user property when it exists.
     */
    public FirebaseAnalytics analytics;
    public LoginCallback loginListener;
    /**
     * Set to true when billing setup fails in fetch and on every setSubscribed call.
     */
    public boolean isLoading;
    public JSONArray cachedGameweeks;
    public String currentScreen = "";
    /**
     * Manager's display name, filled lazily by getPlayerName from the entry's first and last
     * names, or set directly by loadMyData and loadGuestTeam.
     */
    public String playerName = "";

    public static int bottomBarHeight;
    public static int footerHeight;
    public static int frameHeight;
    public static int frameHeightNoFooter;
    public static int topBarHeight;
    /**
     * Parsed static data: events, teams, elements and element types. getStaticData reloads it from
     * the "staticFantasy" entry while it is null, and it stays null when nothing is stored.
     */
    public JSONObject bootstrap;
    /**
     * Parsed team JSON with its "picks"; getMyTeam reloads it from the "myTeam" entry while it is
     * null.
     */
    public JSONObject myTeamJson;
    /**
     * Parsed entry JSON returned by getEntry, loaded from the "entry" preference while it is null.
     */
    public JSONObject playerInfo;
    public JSONArray cachedNewsArray;
    /**
     * Cleared by reset. While it is true, showAccountsSheet leaves out the logout row.
     */
    public boolean fetchInProgress = false;
    /**
     * Fantasy entry id as text. loadMyData sets it from the player's "entry", which can be the
     * literal text "null" when the user has no squad; showLoginErrorDialog and
     * getLoginFailureReason check for that value.
     */
    public String entryId = "";
    /**
     * Id of the event flagged is_current, or -1 when none is flagged or it has not been looked up
     * yet. getCurrentEventId loads it lazily.
     */
    public int currentEventId = -1;
    /**
     * Deadline text of the next event as stored in the static data. parseBootstrap and
     * getDeadlineTime fill it, and reset empties it.
     */
    public String deadlineTime = "";
    public String csrfToken = "";  // Cleared on a fresh sign-in; holds the lock expiration message when the account is locked
    public boolean bootstrapLoaded = false;

    public static int positiveBgColorRes;

    // ── Mutable shared state ──────────────────────────────────────────────────
    public SharedPreferences cachePreferences;  // account-specific shared prefs
    /**
     * Future fixtures grouped by event, mirrored in the "FutureFixtures" entry. It becomes an
     * empty array when the current event is the last one.
     */
    public JSONArray elementsArray;
    public JSONArray cachedPicks;
    /**
     * Email field of the active account as stored in its JSON. The account's file is
     * "<lastAccessed>.localPrefs", and the value is saved under "last_accessed".
     */
    public String lastAccessed;
    /**
     * Lazily built client for the fantasy API. getApiService creates it once while holding the
     * store's lock.
     */
    public FantasyApi apiClient2;
    /**
     * Elapsed-realtime time of the last static-data save, 0 after reset.
     */
    public long lastFetchTime;
    public int currentEventId2 = -1;  // Id of the next event
    /**
     * Outcome keyword of the last login or my-data call, such as "success", "2fa", "fail" or
     * "update". showLoginErrorDialog and getLoginFailureReason match it with contains, not equals.
     */
    public String accountStatus = "";
    public boolean isDirty = false;
    public boolean chatLoaded = false;
    public boolean isOffline = false;
    public boolean chatEnabled = false;
    public boolean analyticsReady = false;
    /**
     * Dialogs shown through showDialog, kept so dismissDialogs can close them all, for example
     * before switching account.
     */
    public final ArrayList openDialogs = new ArrayList<>();
    public JSONArray teamsArray;
    public RemoteConfig remoteConfig;  // Firebase remote config, created on first use
    public JSONArray myLeagueArray;
    public Presenter presenter;
    public boolean subscribed;
    public ActionTarget actionTarget;
    public JSONObject staticFantasy;
    public BufferedRequest currentState = BufferedRequest.NONE;  // Top and bottom insets applied to views
    public String fplEntryName = "";
    public int standingRank = 0;
    public String leagueName = "";
    public boolean isEnabled = false;
    public static int sizeUnit;
    public static int offsetUnit;
    public JSONArray extraData;
    public String language = "";
    public String labelText = "";
    public boolean pendingRefresh = false;
    public boolean pendingUpdate = false;
    public boolean pendingSync = false;
    public String messageText = "";
    // A league code waiting to be used on the create/join screen (ActivityMain.startMain opens it).
    public String pendingLeagueCode = "";
    // While set, ActivityMain.startMain asks for no notification permission.
    public static boolean promptSuppressed;

    /**
     * Number of events in the season, -1 until computed. It defaults to 38 when no events array is
     * available.
     */
    public int eventCount = -1;
    /**
     * Most recent snackbar made by showSnackbar; shareTeamImage dismisses it before the view is
     * captured.
     */
    public Snackbar chatMonitor;
    public JSONArray savedEvents;

    public static long cacheDurationMillis;
    public static int surfaceContainerHighestColorRes;
    public static int secondaryContainerColorRes;
    public static int onSecondaryContainerColorRes;
    public static int negativeBgColorRes;
    public JSONArray watchedArray;
    /**
     * Handle to the config listener added by registerConfigListener, kept so the next registration
     * removes the old listener first.
     */
    public ListenerHandle configListenerHandle;
    public boolean loaded;
    public Exception lastException;
    /**
     * Lazily built client for the football data API, used by getCompTeamIds. The base URL can be
     * overridden with the ffm2.football.base system property.
     */
    public FootballApi eventHandler;
    /**
     * Lazily built client for the account sign-in service used by runLoginStep and performLogin's
     * node posts.
     */
    public PremierAuthApi accountApi;
    /**
     * Trust manager created in initialize and passed to every client built by createRetrofit.
     */
    public AppTrustManager trustManager;
    /**
     * Decor view width in pixels from updateScreenMetrics. Player-row overlays (a twentieth of it)
     * and the subs badge (a fifth) are sized from it.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int previousEventId = -1;
    public int selectedIndex = 0;
    /**
     * Guards the six sync and notification-update flags below. startSync and
     * syncNotificationPoints check and set them inside one synchronized block, so two callers
     * cannot both start a run.
     */
    public final Object syncLock = new Object();
    /**
     * True while a player-topic sync runs. A request arriving meanwhile sets syncPending instead
     * of starting a second run.
     */
    public boolean syncRunning = false;
    public boolean syncPending = false;
    /**
     * OR of the force flags of every request merged into the pending sync, so a single forced
     * request keeps the rerun forced.
     */
    public boolean syncPendingForce = false;
    /**
     * True while a points-topic update runs. Requests arriving meanwhile set
     * notificationUpdatePending, with their force flags ORed into notificationUpdatePendingForce.
     */
    public boolean notificationUpdateRunning = false;
    public boolean notificationUpdatePending = false;
    public boolean notificationUpdatePendingForce = false;
    public boolean active = false;

    static {
        THIRTY_DAYS_MS = 2592000000L;
        teamDiff3ColorRes = R.color.team_diff3;
        // Flag 2 is Pattern.CASE_INSENSITIVE, so "HTTP/1.1 404" and "http 500" both match. Group 1
        // captures the three-digit code, for example "404".
        HTTP_STATUS_PATTERN = Pattern.compile(
                "http(?:/\\d(?:\\.\\d)?)?\\s+(\\d{3})", 2);
    }

    /**
     * Prepares a TextView to host badge spans: 8 dp horizontal and 2 dp vertical padding, a
     * transparent shadow whose radius equals the horizontal padding, and 1.3× line spacing. It
     * returns a CardTextBuilder that carries the same pixel paddings, so the spans it builds match
     * the view. At density 2 the paddings are 16 and 4 px.
     */
    public static CardTextBuilder styleTextAsBadge(TextView textView) {
        float horizontal = AppUiUtils.dpToPx(textView.getContext(), 8);
        float vertical = AppUiUtils.dpToPx(textView.getContext(), 2);
        int horizontalPx = (int) horizontal;
        int verticalPx = (int) vertical;
        textView.setPadding(horizontalPx, verticalPx, horizontalPx, verticalPx);
        textView.setShadowLayer(horizontal, 0.0f, 0.0f, 0);
        textView.setLineSpacing(0.0f, 1.3f);
        CardTextBuilder builder = new CardTextBuilder(textView);
        builder.horizontalPadding = horizontalPx;
        builder.verticalPadding = verticalPx;
        // Style 2 rounds the ends of each badge fully, whatever its height.
        builder.style = 2;
        return builder;
    }

    /**
     * Returns the first offer whose pricing phase count is not exactly one, meaning zero phases or
     * two or more. It returns null when the holder, its offerings or every offer fails that test.
     */
    public static PurchaseSource findPrimaryItem(PlayerPriceHolder playerPriceHolder) {
        if (playerPriceHolder != null) {

            Offerings offerings = playerPriceHolder.product.getOfferings();
            if (offerings != null) {
                for (PurchaseSource item : offerings.offers) {
                    if(item.getPhases().size() != 1) {
                        return item;
                    }
                }
            }
        }

        return null;
    }

    public static TextView createTextViewFromResource(Context context, int textResId, int iconResId) {
        return createLabelView(context, context.getString(textResId), iconResId);
    }

    /**
     * Builds a row label: base text size, a minimum height from getMinTouchSize, equal padding on
     * all sides, vertically centred text in the action color and the background from
     * applyBackground. An icon id of 0 or less means no icon. Otherwise the icon is tinted with
     * the action color and drawn at half of iconSize, for example 40 px when iconSize is 80, with
     * a gap of twice the padding.
     */
    public static TextView createLabelView(Context context, CharSequence text, int iconResId) {
        TextView view = new TextView(context);
        view.setTextSize(0, baseTextSize);
        view.setMinHeight(AppUiUtils.getMinTouchSize(context));
        int i = padding;
        view.setPadding(i, i, i, i);
        view.setGravity(16);
        view.setTextColor(context.getColor(actionColorRes));
        view.setText(text);
        AppUiUtils.applyBackground(view, 0, 1, true);
        if (iconResId > 0) {
            Drawable drawable = AppUiUtils.getTintedDrawable(context, iconResId, actionColorRes);
            int iconUnit = (int) (iconSize * 0.5f);
            drawable.setBounds(0, 0, iconUnit, iconUnit);
            view.setCompoundDrawables(drawable, null, null, null);
            view.setCompoundDrawablePadding(padding << 1);
        }
        return view;
    }

    /**
     * Maps the two ints to a pitch icon resource through getPitchIconRes and loads it with the
     * context's theme.
     */
    public static Drawable loadDensityDrawable(Context context, int i, int i2) {
        int resId = AppUiUtils.getPitchIconRes(i, i2);
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Always load the xhdpi (320 dpi) variant
        return resources.getDrawableForDensity(resId, 320, theme);
    }

    /**
     * Inflates the player sheet's button row. The full-profile button gets the caller's listener
     * and 0.9 × base text size. The compare button gets a tooltip and a DreamTeamClickListener
     * built from the element id and the activity.
     */
    public static View inflatePlayerButtons(BottomSheetActivity bj, int elementId,
            View.OnClickListener onClickListener) {
        View inflate = LayoutInflater.from(bj).inflate(R.layout.bottomsheet_player_buttons, null);
        Button button = (Button) inflate.findViewById(R.id.fullProfileBtn);
        button.setTextSize(0, baseTextSize * 0.9f);
        button.setOnClickListener(onClickListener);
        Button button2 = (Button) inflate.findViewById(R.id.comparePlayersBtn);
        TooltipCompat.setTooltipText(button2, bj.getString(R.string.compare_players_title));
        button2.setOnClickListener(new DreamTeamClickListener(elementId, bj));
        return inflate;
    }

    /**
     * Builds the header of a player sheet from the static data: display name, position badge,
     * team, price, an optional price-change chip and a news line. The element id must exist in
     * "elements", and element_type and team are used as 1-based positions into element_types and
     * teams, so both arrays must be loaded.
     */
    public static View createPlayerTitleView(BottomSheetActivity bj, int elementId, boolean showDetails) {
        JSONObject findElementById = findElementById(elementId,
                instance.getStaticData().optJSONArray("elements"));
        View inflate = LayoutInflater.from(bj).inflate(R.layout.bottomsheet_player_title, null);
        TextView textView = (TextView) inflate.findViewById(R.id.titleText);
        applyTextStyle(textView);
        textView.setGravity(17);
        // known_name is preferred. A JSON null, an empty value or the text "null" falls back to
        // "first_name second_name", so {"first_name":"A","second_name":"B"} gives "A B".
        String optString = findElementById.isNull("known_name") ? null
                : findElementById.optString("known_name");
        if (TextUtils.isEmpty(optString) || "null".equalsIgnoreCase(optString.trim())) {
            optString = findElementById.optString("first_name") + " "
                    + findElementById.optString("second_name");
        }
        textView.setText(optString);
        int optInt = findElementById.optInt("element_type");
        // The pair is used in two ways: index 0 is passed through getColor as the badge background
        // color, and index 1 is handed to the builder as is.
        int[] elementTypeColors = AppUiUtils.getElementTypeColors(optInt);
        TextView textView2 = (TextView) inflate.findViewById(R.id.typeText);
        textView2.setTextSize(0, baseTextSize * 0.8f);
        // element_type is 1-based, so type 1 reads element_types[0] and type 4 reads
        // element_types[3].
        JSONObject optJSONObject = instance.getStaticData().optJSONArray("element_types").optJSONObject(optInt - 1);
        CardTextBuilder badgeBuilder = styleTextAsBadge(textView2);
        badgeBuilder.append(optJSONObject.optString("singular_name_short"), bj.getColor(elementTypeColors[0]),
                elementTypeColors[1]);
        textView2.setText(badgeBuilder.build());
        textView2.setContentDescription(optJSONObject.optString("singular_name"));
        // Team ids are treated as 1-based positions into the teams array, so team 3 reads
        // teams[2].
        JSONObject optJSONObject2 = instance.getTeams().optJSONObject(findElementById.optInt("team") - 1);
        TextView textView3 = (TextView) inflate.findViewById(R.id.teamText);
        textView3.setTextSize(0, baseTextSize * 0.8f);
        textView3.setText(optJSONObject2.optString("short_name"));
        textView3.setContentDescription(optJSONObject2.optString("name"));
        TextView textView4 = (TextView) inflate.findViewById(R.id.priceText);
        textView4.setTextSize(0, baseTextSize * 0.9f);
        textView4.setText(AppUiUtils.insertDecimalPoint(findElementById.optString("now_cost"), true, true));
        TextView textView5 = (TextView) inflate.findViewById(R.id.priceStatusText);
        // The change chip shows only when price-change data exists and the percent is non-zero; in
        // every other case the text is null and the view is hidden.
        String priceChangePercentText = PriceChangesView.hasPriceChangeData(findElementById)
                && findElementById.optDouble("price_change_percent", 0.0d) != 0.0d
                ? PriceChangesView.priceChangePercentText(findElementById) : null;
        if (TextUtils.isEmpty(priceChangePercentText)) {
            textView5.setVisibility(8);
        } else {
            int priceChangeCategory = PriceChangesView.priceChangeCategory(findElementById);
            textView5.setTextSize(0, baseTextSize * 0.8f);
            textView5.setText(priceChangePercentText);
            textView5.setTextColor(AppUiUtils.getContrastColor(priceChangeCategory));
            textView5.setBackground(
                    AppUiUtils.createRoundedBackground(textView5, AppUiUtils.getTeamDiffColor(priceChangeCategory)));
        }
        // Only the main screen makes the price area tappable, with a selectable background and,
        // when change data exists, a spoken status. Other activities get the same area without a
        // listener.
        if (bj instanceof ActivityMain) {
            ActivityMain activityMain = (ActivityMain) bj;
            View findViewById = inflate.findViewById(R.id.priceLayout);
            findViewById.setBackgroundResource(AppUiUtils.resolveAttrResourceId(bj, R.attr.selectableItemBackground));
            if (PriceChangesView.hasPriceChangeData(findElementById)) {
                findViewById.setContentDescription(PriceChangesView.statusWithPercent(bj, findElementById));
            }
            findViewById.setOnClickListener(
                    new OnClickAction(activityMain, (byte) 1));
        }
        TextView textView6 = (TextView) inflate.findViewById(R.id.newsText);
        String optString2 = findElementById.optString("news");
        // News shows only when showDetails is set and the element has news text. Its styling comes
        // from chance_of_playing_next_round, which is -1 when absent.
        if (!showDetails || TextUtils.isEmpty(optString2)) {
            textView6.setVisibility(8);
        } else {
            textView6.setTextSize(0, baseTextSize);
            AppUiUtils.applyInjuryStyle(textView6, findElementById.optInt("chance_of_playing_next_round", -1));
            textView6.setText(optString2);
        }
        View findViewById2 = inflate.findViewById(R.id.titleRow);
        View findViewById3 = inflate.findViewById(R.id.typeLayout);
        // A pre-draw listener runs after layout and before drawing, when the sizes of the title
        // row, type layout and title text are known; all of them are handed to the handler.
        findViewById2.getViewTreeObserver().addOnPreDrawListener(
                new PreDrawHandler(findViewById3, inflate, textView, findViewById2));
        return inflate;
    }

    /**
     * Returns the 1-based position of the team whose short name matches case-insensitively, or 0
     * when none does. If "ARS" is teams[0], the result is 1, which lines up with the 1-based team
     * ids used elsewhere in this class.
     */
    public static int findTeamIndexByShortName(String str) {
        int i = 0;
        while (true) {
            if (i >= instance.getTeams().length()) {
                return 0;
            }
            if (instance.getTeams().optJSONObject(i).optString("short_name").equalsIgnoreCase(str)) {
                return i + 1;
            }
            i++;
        }
    }

    public static TextView createCenteredTextView(Context context) {
        TextView createTextView = new TextView(context);
        applyTextStyle(createTextView);
        createTextView.setGravity(17);
        return createTextView;
    }

    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        applyTextStyle(textView);
        return textView;
    }

    /**
     * Returns the raw friends JSON stored under "chatFriendsData", or "{}" when absent.
     */
    public static String getChatFriendsData(SharedPreferences preferences) {
        return preferences.getString("chatFriendsData", "{}");
    }

    /**
     * True when any throwable in the cause chain, the given one included, is an instance of
     * causeType. getCauseChain bounds the walk, so a cyclic chain still ends.
     */
    public static boolean isCausedBy(Throwable th, Class causeType) {
        Iterator<Throwable> it = getCauseChain(th).iterator();
        while (it.hasNext()) {
            if (causeType.isInstance(it.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sizes one pitch cell from rowHeight. The name and value lines each take a fifth of the row,
     * the team badge 3.3 fifths and the fixture strip 0.2 fifths. For rowHeight 100 that gives
     * lines of 20, a badge of 66 and a strip of 4 px. The fifth is also stored as the value text's
     * tag.
     */
    public static void layoutPlayerRow(PlayerCellView playerCellView, int rowHeight) {
        playerCellView.setLayoutParams(new AbsListView.LayoutParams(-1, rowHeight));
        int oneFifthRowHeight = rowHeight / 5;
        playerCellView.nameText.setHeight(oneFifthRowHeight);
        playerCellView.valueText.setHeight(oneFifthRowHeight);
        playerCellView.valueText.setTag(Integer.valueOf(oneFifthRowHeight));
        TextViewUtils.applyAutoSize(playerCellView.nameText, 1, (int) (
                baseTextSize * 0.9f));
        playerCellView.valueText.setTextSize(0, baseTextSize * 0.9f);

        playerCellView.teamBadge.getLayoutParams().height = (int) (oneFifthRowHeight * 3.3f);
        playerCellView.fdrLayout.getLayoutParams().height = (int) (oneFifthRowHeight * 0.2f);

        // Two integer divisions make a truncated /20. For example, screenWidth 800 gives 40.
        int overlaySize = instance.screenWidth / 5 / 4;
        // Overlay icons are overlaySize wide and at most 0.9 of a fifth tall. Row 100 and
        // screenWidth 800 give min(18, 40) = 18. The sub background stays square at that height.
        int minSpotSize = Math.min((int) (0.9f * oneFifthRowHeight), overlaySize);
        playerCellView.captainIcon.getLayoutParams().width = overlaySize;
        playerCellView.captainIcon.getLayoutParams().height = minSpotSize;
        playerCellView.injuryIcon.getLayoutParams().width = overlaySize;
        playerCellView.injuryIcon.getLayoutParams().height = minSpotSize;
        playerCellView.dreamTeamIcon.getLayoutParams().width = overlaySize;
        playerCellView.dreamTeamIcon.getLayoutParams().height = minSpotSize;

        playerCellView.subLayout.getLayoutParams().width = overlaySize;
        playerCellView.subLayout.getLayoutParams().height = minSpotSize;
        playerCellView.subBackground.getLayoutParams().width = minSpotSize;
        playerCellView.subBackground.getLayoutParams().height = minSpotSize;
    }

    /**
     * The global-layout listener fires after layout passes of the view tree, when the view's size
     * is known, and receives the view and the chip.
     */
    public static void onLayoutReady(View view, ChipInfo chipInfo) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutAction(view, chipInfo, (byte) 4));
    }

    /**
     * Stores str under key str2 in "prefs_assets" and returns it. When str is empty or null, the
     * whole asset file str3 is first read as UTF-8. Any failure returns "" and stores nothing.
     */
    public static String loadAndCacheAsset(Context context, String str, String str2, String str3) {
        String str4 = str;
        try {
            if (TextUtils.isEmpty(str)) {
                InputStream open = context.getAssets().open(str3);
                byte[] bArr = new byte[open.available()];
                open.read(bArr);
                open.close();
                str4 = new String(bArr, "UTF-8");
            }
            SharedPreferences.Editor edit = context.getSharedPreferences("prefs_assets", 0).edit();
            edit.putString(str2, str4);
            edit.apply();
            return str4;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * With z set, uses the primary offer's discount phase price, or its first phase when it has no
     * discount phase. Otherwise, or when no such offer or phase exists, it falls back to the
     * product's own price.
     */
    public static Price getEffectivePrice(PlayerPriceHolder playerPriceHolder, boolean z) {
        PricingPhase countdownTimer;
        if (z) {
            PurchaseSource findPrimaryItem = findPrimaryItem(playerPriceHolder);
            if (findPrimaryItem != null) {
                if (findPrimaryItem.getDiscountPhase() != null) {
                    countdownTimer = findPrimaryItem.getDiscountPhase();
                } else {
                    countdownTimer = (PricingPhase) CollectionsKt.firstOrNull(findPrimaryItem.getPhases());
                }
                if (countdownTimer != null) {
                    return (Price) countdownTimer.price;
                }
            }
        }
        return playerPriceHolder.product.getPrice();
    }

    /**
     * Case-insensitive check for "invalid" together with "username" or "password": "Invalid
     * username or password" is true and "Invalid code" is false. Locale.ROOT keeps the lowercasing
     * the same whatever the device locale.
     */
    public static boolean isInvalidCredentialsError(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        return lowerCase.contains("invalid") && (lowerCase.contains("username") || lowerCase.contains("password"));
    }

    /**
     * Linear search of squadIds for the element id; it returns false while squadIds is null.
     */
    public static boolean isInSquad(int i) {
        for (int i2 = 0; instance.squadIds != null && i2 < instance.squadIds.length(); i2++) {
            if (instance.squadIds.optInt(i2) == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills one of five stat cells (index 0 to 4 map to text1 to text5) with a label and, on the
     * next line, a bold value at 1.1× size. When the explanation is non-empty, tapping the cell
     * shows it. The index parameter is reused to hold the chosen view id.
     */
    public static void bindStatRow(LinearLayout linearLayout, int i, JSONObject jSONObject, JSONArray jSONArray) {
        String str;
        String str2;
        String str3;
        Context context = linearLayout.getContext();
        if (i == 0) {
            str3 = context.getString(R.string.player_info_label_total_pts);
            str = jSONObject.optString("total_points");
            str2 = context.getString(R.string.common_label_total_points);
            i = R.id.text1;
        } else if (i == 1) {
            str3 = context.getString(R.string.status_label_bonus_points);
            str = jSONObject.optString("bonus");
            str2 = context.getString(R.string.player_info_tooltip_total_bonus_points);
            i = R.id.text2;
        } else if (i == 2) {
            // Cell 2 depends on position and season state. Goalkeepers (type 1) show save points.
            // Other players show the raw defensive contribution count while no event is current
            // (id 0 or less) and defensive-contribution points once one is. Without a history
            // array the points value stays "0".
            int optInt = jSONObject.optInt("element_type");
            String str4 = "0";
            if (optInt == 1) {
                str3 = context.getString(R.string.player_info_label_saves_pts);
                if (jSONArray != null) {
                    str4 = PlayerInfoView.getSaveTotal(jSONArray);
                }
                str = str4;
                str2 = context.getString(R.string.player_info_tooltip_total_saves_points);
            } else if (instance.getCurrentEventId() <= 0) {
                str3 = context.getString(R.string.player_info_label_total_dc);
                str = jSONObject.optString("defensive_contribution");
                str2 = context.getString(R.string.player_info_tooltip_total_defensive_contributions);
            } else {
                str3 = context.getString(R.string.player_info_label_dc_pts);
                if (jSONArray != null) {
                    str4 = PlayerInfoView.getDefensiveContributionTotal(optInt, jSONArray);
                }
                str = str4;
                str2 = context.getString(R.string.player_info_tooltip_total_defensive_contributions_points);
            }
            i = R.id.text3;
        } else if (i == 3) {
            str3 = context.getString(R.string.player_info_label_form);
            str = jSONObject.optString("form");
            str2 = context.getString(R.string.player_info_form_explanation);
            i = R.id.text4;
        } else {
            str3 = context.getString(R.string.player_info_label_selected);
            str = jSONObject.optString("selected_by_percent") + "%";
            str2 = context.getString(R.string.player_info_tooltip_team_selected_by);
            i = R.id.text5;
        }
        StyledTextBuilder styledTextBuilder = new StyledTextBuilder(str3);
        styledTextBuilder.appendStyled(StringFormatter.concat("\n", str), SpanFactory.relativeSize(1.1f),
                SpanFactory.bold());
        TextView textView = (TextView) linearLayout.findViewById(i);
        textView.setTextSize(0, baseTextSize * 0.8f);
        textView.setText(styledTextBuilder);
        // With no explanation text the cell gets no tap listener.
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        textView.setOnClickListener(new ActionClickListener2(
                linearLayout, str2, (byte) 15));
    }

    /**
     * Lists every team name in static-data order, then a "none" entry, so position i maps to team
     * id i + 1 and the last position means no team.
     */
    public static ArrayAdapter createTeamAdapter(Context context) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.dropdown_item);
        for (int i = 0; i < instance.getTeams().length(); i++) {
            arrayAdapter.add(instance.getTeams().optJSONObject(i).optString("name"));
        }
        arrayAdapter.add(context.getString(R.string.common_label_none));
        return arrayAdapter;
    }

    public static void layoutSubsBadge(int i, View view) {
        TextView textView = (TextView) view.findViewById(R.id.subs_txt);
        // The badge is one fifth of screenWidth wide, for example 160 px for 800.
        textView.setWidth(instance.screenWidth / 5);
        TextViewUtils.applyAutoSize(textView, 1,
                (int) textView.getTextSize());
        // The background is the given height plus 2 dp, so i = 30 at density 2 gives 34 px.
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.subs_bg);
        frameLayout.getLayoutParams().height = (int) (AppUiUtils.dpToPx(view.getContext(), 2)
                + i);
    }

    /**
     * Uses the active network's state; it returns false when there is no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo =
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Radial gradient from bg_start to bg_end centred in the view, with a radius equal to the
     * display width in pixels, for example 1080 on a 1080-wide screen.
     */
    public static GradientDrawable createBackgroundGradient(Activity activity) {
        int[] iArr = new int[]{activity.getColor(R.color.bg_start),
                activity.getColor(R.color.bg_end)};
        GradientDrawable gradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                        iArr);
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(activity.getResources().getDisplayMetrics().widthPixels);
        gradientDrawable.setGradientCenter(0.5f, 0.5f);
        return gradientDrawable;
    }

    /**
     * Active only when the entitlement exists, is active and did not fail verification. A failed
     * verification is also recorded through StartupLogger.
     */
    public static boolean isSubscriptionActive(SubscriptionEntitlement subscriptionEntitlement) {
        if (subscriptionEntitlement == null || !subscriptionEntitlement.isActive) {
            return false;
        }
        if (subscriptionEntitlement.verificationStatus == VerificationStatus.FAILED) {
            StartupLogger.getInstance().recordException(
                    new IllegalStateException("Subscription entitlement failed verification"));
            return false;
        }
        return true;
    }

    /**
     * A null bool uses isAltTheme. True asks for light bars, which means dark status and
     * navigation icons for the light themes.
     */
    public static void setSystemBarsAppearance(Activity activity, Boolean bool) {
        boolean z = bool != null ? bool : isAltTheme();
        Window window = activity.getWindow();
        // The compat controller picks the newest implementation, from API 35 down to below API 26.
        WindowInsetsControllerCompat i = WindowCompat.getInsetsController(window, window.getDecorView());
        i.setAppearanceLightStatusBars(z);
        i.setAppearanceLightNavigationBars(z);
    }

    /**
     * Odd indexes are the light variants in applyTheme's table: 1 is Blue Light and 99 Dynamic
     * Light, while 98 is Dynamic Dark.
     */
    public static boolean isAltTheme() {
        return selectedTheme % 2 != 0;
    }

    /**
     * Shows a non-cancelable code dialog and reports the outcome through sliderCallback. One
     * AtomicBoolean is passed to the submit handler, the cancel button and the dismiss listener,
     * so the paths share a single done flag. z switches the title to the session-expired text and
     * reveals the extra title line.
     */
    public static void showTwoFactorDialog(Activity activity, boolean z, LoginData loginData,
            SliderCallback sliderCallback) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        AppDialog create = new DialogBuilder(activity).create();

        create.setCancelable(false);
        create.setTitle(create.getContext().getString(
                z ? R.string.login_dialog_session_expired_title : R.string.login_2fa_title));
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_2fa, null);

        if (z) {
            inflate.findViewById(R.id.titleText).setVisibility(View.VISIBLE);
        }
        TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_1);
        TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.editText_1);
        inflate.findViewById(R.id.button7).setOnClickListener(
                new ClickHandler(textInputEditText, textInputLayout, activity,
                        loginData, atomicBoolean, create, sliderCallback));
        create.setView(inflate);
        create.setButton(AppDialog.BUTTON_NEGATIVE, create.getContext().getString(R.string.common_button_cancel),
                new DialogClickHandler2(atomicBoolean, sliderCallback, (byte) 5));
        create.setOnDismissListener(
                new DialogDismissHandler(atomicBoolean, sliderCallback, (byte) 1));

        instance.showDialog(create);
        // If showDialog skipped the dialog because its activity is finishing or gone, the callback
        // is told false here, through the same flag, so nothing else can report after it.
        if(!create.isShowing() && atomicBoolean.compareAndSet(false, true)) {
            sliderCallback.onValue(Boolean.valueOf(false));
        }
    }

    /**
     * Returns a gameweek's fixtures. Gameweek 0 is treated as 1 and negative values give an empty
     * array. Unless fetch is set, a cached entry is returned first. Otherwise, or on a miss, the
     * API is called, and an unsuccessful response gives an empty array.
     */
    public static JSONArray getGameweekArray(int gw, boolean fetch) throws IOException, JSONException {
        if (gw == 0)
            gw = 1;
        else if (gw < 0)
            return new JSONArray();
        if (!fetch) {
            for (int i = 0; i < instance.getGameweekCache().length(); i++) {
                JSONObject obj = instance.getGameweekCache().optJSONObject(i);
                if (obj != null && obj.length() > 0) {
                    if (gw == obj.optInt("gw"))
                        return obj.optJSONArray("arr");
                }
            }
        }
        retrofit2.Response r = instance.getApiService().getFixturesForGameweek(gw).execute();
        if (!r.raw().isSuccessful())
            return new JSONArray();

        JSONArray arr = new JSONArray(((ResponseBody) r.body()).string());
        // A fresh result replaces the cache entry that already holds the same gameweek. The loop
        // only rewrites existing entries.
        for (int i = 0; i < instance.getGameweekCache().length(); i++) {
            JSONObject obj = instance.getGameweekCache().optJSONObject(i);
            if (obj != null && gw == obj.optInt("gw")) {
                JSONObject newObj = new JSONObject();
                newObj.put("gw", gw);
                newObj.put("arr", arr);
                instance.getGameweekCache().put(i, newObj);
                break;
            }
        }
        return arr;
    }

    /**
     * Finds the stats definition whose "key" matches case-insensitively and returns its "full"
     * text, or "" when none matches.
     */
    public static String getFullName(Context context, String compareKey) {
        JSONArray stats = getStatsJson(context);
        for (int i = 0; i < stats.length(); i++) {
            if (stats.optJSONObject(i).optString("key").equalsIgnoreCase(compareKey))
                return stats.optJSONObject(i).optString("full");
        }
        return "";
    }

    /**
     * Bottom sheet with a horizontal list of compare slots over all static elements, with an add
     * button, and a centred Compare button below it. The template's scrollLayout is removed so the
     * list sits directly in the sheet.
     */
    public static void showComparePlayersSheet(BottomSheetActivity activity) {
        LinearLayout sheetView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bottomsheet, null);
        TextView titleView = createCenteredTextView(activity);
        titleView.setText(R.string.compare_players_title);
        LinearLayout titleLayout = (LinearLayout) sheetView.findViewById(R.id.titleLayout);
        titleLayout.addView(titleView);
        sheetView.removeView(sheetView.findViewById(R.id.scrollLayout));
        RecyclerView graphView = new RecyclerView(activity);
        graphView.setImportantForAccessibility(RecyclerView.IMPORTANT_FOR_ACCESSIBILITY_NO);
        graphView.setPadding(padding, padding, padding, padding);
        graphView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        ComparePlayersAdapter adapter = new ComparePlayersAdapter();
        adapter.scaleFactor = 0.0;
        adapter.context = activity;
        adapter.showAddButton = true;
        adapter.elements = instance.getStaticData().optJSONArray("elements");
        graphView.setAdapter(adapter);
        LinearLayout.LayoutParams graphLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        graphLayoutParams.gravity = Gravity.CENTER;
        sheetView.addView(graphView, graphLayoutParams);
        MaterialButton btn = new MaterialButton(activity);
        FrameLayout.LayoutParams baseLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        baseLayoutParams.gravity = Gravity.CENTER;
        baseLayoutParams.setMargins(0, padding, 0, 0);
        btn.setLayoutParams(baseLayoutParams);
        btn.setOnClickListener(new ComparePlayersClickListener(activity, (byte) 4));
        btn.setText(activity.getString(R.string.compare_players_button_compare));
        btn.setGravity(Gravity.CENTER);
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.addView(btn);
        sheetView.addView(frameLayout);
        activity.showBottomSheet(sheetView);
    }

    /**
     * Matches a label against event names with the "Gameweek " prefix removed, so "5" matches
     * "Gameweek 5", and returns that event's id. It returns 0 when none matches or the events
     * cannot be read.
     */
    public static int getEventIdByName(String name) {
        try {
            JSONArray eventArr = instance.getStaticData().optJSONArray("events");
            for (int i = 0; i < eventArr.length(); i++) {
                if (eventArr.optJSONObject(i).optString("name")
                        .replace("Gameweek ", "").equalsIgnoreCase(name))
                    return eventArr.optJSONObject(i).optInt("id");
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Adds an open-chat positive button only while the chat status is active; switchPayload is
     * passed to its listener.
     */
    public static void addChatOption(BottomSheetActivity activity, AppDialog builder, boolean switchPayload) {
        if (ChatFragment.isStatusActive())
            builder.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.chat_open), new PeriodicCheckClickListener(switchPayload));
    }

    /**
     * Returns the event name without "Gameweek " for a 1-based gameweek, so 5 reads events[4] and
     * gives "5". Any failure, such as missing static data or an out-of-range number, falls back to
     * the number itself.
     */
    public static String getGameweekName(int gw) {
        try {
            return instance.getStaticData().optJSONArray("events")
                    .optJSONObject(gw - 1)
                    .optString("name").replace("Gameweek ", "");
        } catch (Exception e) {
            return Integer.toString(gw);
        }
    }

    /**
     * Grid of gameweeks in a bottom sheet, scrolled to the current one, with one column per 80 dp
     * of sheet width, so a 400 dp sheet gets 5 columns. The sheet container must already be laid
     * out, since GridLayoutManager rejects a span count below 1. The adapter receives the range,
     * current, whether to mark it, a 1 dp stroke and the callback.
     */
    public static void showGameweekPicker(BottomSheetActivity activity, int minimum, int start, int current, int end, boolean showCurrentGw, SliderCallback callback) {
        LinearLayout sheetView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bottomsheet, null);
        TextView titleView = createCenteredTextView(activity);
        titleView.setText(activity.getString(R.string.common_select_a_gameweek));
        LinearLayout titleLayout = (LinearLayout) sheetView.findViewById(R.id.titleLayout);
        titleLayout.addView(titleView);
        sheetView.removeView(sheetView.findViewById(R.id.scrollLayout));
        RecyclerView graphView = new RecyclerView(activity);
        graphView.setImportantForAccessibility(RecyclerView.IMPORTANT_FOR_ACCESSIBILITY_NO);
        graphView.setPadding(padding, padding, padding, padding);
        int spanCount = (int) (activity.bottomSheetContainer.getWidth() / AppUiUtils.dpToPx(activity, 80));
        graphView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        graphView.getLayoutManager().scrollToPosition(current - 1);
        graphView.setAdapter(new GameweekPickerAdapter(activity, minimum, end, showCurrentGw,
                current, (int) AppUiUtils.dpToPx(activity, 1), callback, start));
        sheetView.addView(graphView);
        activity.showBottomSheet(sheetView);
    }

    /**
     * Starts the in-app review flow at most once per 30 days, and only while the activity is alive
     * and the store package is installed; it returns whether a request was made. Without a service
     * connector the task fails at once with code -1. Otherwise a flow request is posted to the
     * connector's handler and the task completes from its callback.
     */
    public static boolean requestAppReview(Activity activity) {
        if (activity == null || activity.isFinishing())
            return false;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        if (System.currentTimeMillis() - sharedPreferences.getLong("lastRateUsTime", 0) <= 30L * 24 * 60 * 60 * 1000)
            return false;
        try {
            activity.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Context context = activity.getApplicationContext();
        if (context == null)
            context = activity;
        ReviewManager manager = new ReviewManager(new ReviewService(context));
        ReviewService service = (ReviewService) manager.service;
        PlayCoreLogger logger = ReviewService.logger;
        logger.info("requestInAppReview (%s)", new Object[] { service.packageName });
        ServiceConnector connector = service.connector;
        Task task;
        if (connector == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR))
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            Integer errorCode = -1;
            HashMap messages = ReviewErrorCodes.messages;
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorCode) ? ""
                    : (String) messages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.names.get(errorCode) + ")");
            Status status = new Status(-1, message, null);
            task = Tasks.forException(new ReviewException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            ReviewFlowCallback flowCallback = new ReviewFlowCallback(service, source, source);
            ReviewFlowRequest request = new ReviewFlowRequest(connector, source, source, flowCallback);
            connector.getHandler().post(request);
            task = source.getTask();
        }
        task.addOnCompleteListener(new ClickCallback(activity, manager, (byte) 0));
        // The timestamp and the analytics event are saved as soon as the request starts, whatever
        // its outcome, so a failed flow still waits out the full period.
        sharedPreferences.edit().putLong("lastRateUsTime", System.currentTimeMillis()).apply();
        logAnalyticsEvent(null, "rate_app");
        return true;
    }

    /**
     * Appends the scout-risk list for the element, when it has any risk notes.
     */
    public static void addElementView(Context context, LinearLayout layout, int id) {
        LinearLayout risksLayout = createScoutRisksLayout(context, findElementById(id, instance.getStaticData().optJSONArray("elements")));
        if (risksLayout != null)
            layout.addView(risksLayout);
    }

    /**
     * Swipe style for the pull gesture. Each field is first set to -1 and then to the surface
     * background, the primary-container circle, no gap, 300 ms expand and collapse, and radii of
     * 30, 40 and 30 dp.
     */
    public static SwipeButtonsBuilder createBottomSheetStyle(BottomSheetActivity activity) {
        int states = ChromeLikeSwipeLayout.m;
        SwipeButtonsBuilder builder = new SwipeButtonsBuilder();
        builder.circleColor = -1;
        builder.backgroundColor = -1;
        builder.radius = -1;
        builder.collapsedRadius = -1;
        builder.gap = -1;
        builder.expandDuration = -1;
        builder.collapseDuration = -1;
        builder.expandedRadius = -1;
        builder.backgroundColor = activity.getColor(surfaceColorRes);
        builder.circleColor = MaterialColors.getColor(activity,
                R.attr.colorPrimaryContainer, "Helper.getAttrColor");
        builder.gap = 0;
        builder.collapseDuration = 300;
        builder.expandDuration = 300;
        builder.collapsedRadius = (int) AppUiUtils.dpToPx(activity, 30);
        builder.expandedRadius = (int) AppUiUtils.dpToPx(activity, 40);
        builder.radius = (int) AppUiUtils.dpToPx(activity, 30);
        return builder;
    }

    /**
     * Confirms switching to the given account; the yes handler receives the activity and the
     * account.
     */
    public static void showSwitchAccountDialog(BottomSheetActivity activity, UserSettings parser) {
        AppDialog builder = new AppDialogBuilder(activity).create();
        builder.setTitle(R.string.account_dialog_switch_title);
        builder.setMessage(builder.getContext().getString(R.string.account_dialog_login_as_format, parser.userName));
        builder.setButton(DialogInterface.BUTTON_POSITIVE, builder.getContext().getString(R.string.common_button_yes),
                new DialogClickHandler2(activity, parser, (byte) 3));
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, builder.getContext().getString(R.string.common_button_cancel),
                new DialogButtonListener((byte) 16));
        instance.showDialog(builder);
    }

    // Asks to type 1234 before acting: "yes" gets the listener that yes makes of the typed field,
    // which acts only on that text.
    public static void showTypedConfirmation(Context context, CharSequence title, int message, java.util.function.Function<TextInputEditText, DialogInterface.OnClickListener> yes) {
        AppDialog dialog = new AppDialogBuilder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(context.getString(message));
        TextInputLayout inputLayout = (TextInputLayout) LayoutInflater.from(context).inflate(R.layout.edittext, null);
        inputLayout.setHint(context.getString(R.string.common_hint_type_here));
        dialog.setView(inputLayout);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.common_button_yes), yes.apply((TextInputEditText) inputLayout.findViewById(R.id.editText_1)));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(R.string.common_button_no), new DialogButtonListener((byte) 4));
        instance.showDialog(dialog);
    }

    // Makes account the active one and restarts at the login screen, which signs it in. The
    // cached data of the previous account is dropped first.
    public static void switchAccount(Activity activity, UserSettings account) {
        // Dialogs are closed and the store reset before setLastAccessed, so the new account's file
        // is chosen on a cleared store.
        instance.dismissDialogs();
        instance.reset();
        instance.setLastAccessed(activity, account.email);
        activity.startActivity(new Intent(activity, ActivityLogin.class).setFlags(335544320).putExtra("accountChanged", true));
        activity.finish();
    }

    /**
     * Splits on commas and trims each part, so "a, b" gives ["a","b"]. Empty parts stay as empty
     * strings, and a null input returns null after the exception is printed.
     */
    public static JSONArray splitToJsonArray(String input) {
        try {
            String[] arr = input.split(",");
            JSONArray jsonArray = new JSONArray();
            for (String s : arr)
                jsonArray.put(s.trim());
            return jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * screen_view events are sent only when the enableScreenLog config flag is on. Every event is
     * dropped while analytics is unset, and a null bundle becomes an empty one.
     */
    public static void logAnalyticsEvent(Bundle bundle, String event) {
        if (event.equalsIgnoreCase("screen_view")
                && !instance.getRemoteConfig().getBoolean("enableScreenLog"))
            return;
        FirebaseAnalytics analytics = instance.analytics;
        if (analytics != null) {
            Bundle params = bundle == null ? new Bundle() : bundle;
            analytics.logEvent(event, params);
        }
    }

    public static void showGuestLoginDialog(Activity activity) {
        AppDialog builder = new AppDialogBuilder(activity).create();
        builder.setMessage(activity.getString(R.string.guest_message_sample_team));
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.common_button_cancel), new DialogButtonListener((byte) 17));
        builder.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.guest_button_login), new ActivityActionClickListener(activity, (byte) 1));
        instance.showDialog(builder);
    }

    /**
     * Title style: 1.2 × base size in pixels, bold, colorPrimary, vertically centred, and padding
     * whose bottom is twice the other sides.
     */
    public static void applyTextStyle(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * 1.2F);
        textView.setTextColor(textView.getContext().getColor(accentColor));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setPadding(padding, padding, padding, padding * 2);
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Returns a JSON array cached in "prefs_assets" under assetData. It rereads the bundled asset
     * when the bundled version resource is newer than the version stored under key (default 1) or
     * nothing is cached. For example, bundled 3 and stored 2 reload from the asset. Invalid JSON
     * gives an empty array.
     */
    public static JSONArray loadCachedJsonArray(Context context, int fallback, String key, String assetData, String assetKey) {
        int storedVersion = context.getResources().getInteger(fallback);
        int latestVersion = instance.prefs.getInt(key, 1);
        String storedCards = context
                .getSharedPreferences("prefs_assets", Context.MODE_PRIVATE)
                .getString(assetData, "");
        try {
            String jsonString = storedVersion > latestVersion || TextUtils.isEmpty(storedCards) ?
                    loadAndCacheAsset(context, null, assetData, assetKey) : storedCards;
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }

    /**
     * Non-cancelable maintenance notice whose OK button runs ClearDataListener.
     */
    public static void showMaintenanceDialog(BottomSheetActivity activity) {
        AppDialog dialog = new AppDialogBuilder(activity).create();
        dialog.setTitle(activity.getString(R.string.chat_dialog_maintenance_title));
        dialog.setMessage(activity.getString(R.string.chat_dialog_maintenance_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.common_button_ok), new ClearDataListener(activity, (byte) 1));
        dialog.setCancelable(false);
        instance.showDialog(dialog);
    }

    /**
     * Logs "rc_fallback" with the source and status. The count is added only when it is 0 or more,
     * so -1 means unknown.
     */
    public static void logRemoteConfigFallback(int expectedCount, String defaultsAssetName, String layerName) {
        Bundle b = new Bundle();
        b.putString("source", defaultsAssetName);
        b.putString("status", layerName);
        if (expectedCount >= 0)
            b.putInt("count", expectedCount);
        logAnalyticsEvent(b, "rc_fallback");
    }

    /**
     * Collects the throwable and its causes in order, stopping at null, after 16 entries or at the
     * first repeat. A chain that loops back on itself therefore ends, and a null input gives an
     * empty list.
     */
    public static ArrayList getCauseChain(Throwable throwable) {
        ArrayList<Throwable> list = new ArrayList<>();
        Throwable current = throwable;
        while (current != null && list.size() < 16 && !list.contains(current)) {
            list.add(current);
            current = current.getCause();
        }
        return list;
    }

    /**
     * Builds remote-config defaults from three layers, where later layers win: the current values
     * from rc.getAll, the "default" node (or the whole root when it is absent), and the platform
     * node under "overrides". The platform node is "android-adfree" when the package name ends in
     * ".adfree". All values are stored as strings.
     */
    public static void applyRemoteConfig(Context context, RemoteConfig rc,
            String jsonDefaults, String defaultsAssetName, Runnable completionCallback) {
        try {
            JSONObject root = new JSONObject(jsonDefaults);
            JSONObject defaultsNode = root.optJSONObject("default") != null ?
                    root.optJSONObject("default") : root;
            JSONObject overridesNode = root.optJSONObject("overrides");
            JSONObject platformOverrides = overridesNode == null ? null :
                    overridesNode.optJSONObject(context.getPackageName().endsWith(".adfree")
                            ? "android-adfree" : "android");
            HashMap<String, Object> defaults = new HashMap<>();
            for (Map.Entry<String, String> entry : rc.getAll().entrySet())
                defaults.put(entry.getKey(), entry.getValue());
            int defaultsKeyCount = 0;
            if (defaultsNode != null) {
                Iterator<String> keys = defaultsNode.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    defaults.put(key, defaultsNode.optString(key));
                    defaultsKeyCount++;
                }
            }
            int overridesKeyCount = 0;
            if (platformOverrides != null) {
                Iterator<String> keys = platformOverrides.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    defaults.put(key, platformOverrides.optString(key));
                    overridesKeyCount++;
                }
            }
            // The expected count adds both layers, so a key present in both is counted twice: 10
            // defaults and 2 overrides give 12.
            int expectedKeyCount = defaultsKeyCount + overridesKeyCount;
            Task configTask = rc.setDefaultsAsync(defaults);
            configTask.addOnCompleteListener(new ConfigLoadListener(defaultsAssetName,
                    expectedKeyCount, completionCallback, context));
        } catch (Exception e) {
            // On any parse failure the fallback is logged with count -1, and the completion
            // callback still runs, posted to the main thread.
            getErrorMessage(e);
            logRemoteConfigFallback(-1, defaultsAssetName, "error");
            if (completionCallback != null)
                new Handler(Looper.getMainLooper()).post(completionCallback);
        }
    }

    /**
     * Explains which of three settings block reliable notifications: battery optimization still
     * on, exact alarms not allowed (API 31 and up), or notification permission missing (API 33 and
     * up). Each applicable paragraph gets a tappable span on its link words. The neutral button
     * opens the first applicable setting in that order.
     */
    public static void showPermissionsDialog(Activity activity, boolean onlyIfNeeded) {
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        boolean batteryOptimizationEnabled = pm != null &&
                !pm.isIgnoringBatteryOptimizations(activity.getPackageName());
        boolean cantScheduleAlarms = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                cantScheduleAlarms = !((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean notificationsNeeded = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
        // With onlyIfNeeded set, the dialog only shows when something still has to be granted
        if (onlyIfNeeded && !batteryOptimizationEnabled && !cantScheduleAlarms && !notificationsNeeded)
            return;
        AppDialog dialog = new AppDialogBuilder(activity).create();
        dialog.setTitle(activity.getString(R.string.settings_dialog_notifications_help_title));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.common_button_ok),
                new DialogButtonListener((byte) 21));
        String batteryOptimizationLink = activity.getString(R.string.battery_optimization_clickable_battery);
        String alarmsOnly = activity.getString(R.string.settings_button_alarms);
        String notificationPermissionLink = activity.getString(R.string.settings_button_notification_permission);
        String msg1 = activity.getString(R.string.battery_optimization_msg1);
        String msg2 = activity.getString(R.string.battery_optimization_msg2, batteryOptimizationLink);
        String msg3 = activity.getString(R.string.battery_optimization_msg3, alarmsOnly);
        String msg5 = activity.getString(R.string.battery_optimization_msg5, notificationPermissionLink, activity.getString(R.string.app_name));
        String msg4 = activity.getString(R.string.battery_optimization_msg4);
        StyledTextBuilder builder = new StyledTextBuilder();
        builder.appendStyled(msg1, SpanFactory.relativeSize(0.9f));
        if (batteryOptimizationEnabled) {
            builder.appendStyled(msg2, SpanFactory.relativeSize(0.9f));
            String txt = builder.toString();
            // The span is placed by searching the text built so far for the link string, and it is
            // skipped when the string is not found.
            int startIndex = txt.indexOf(batteryOptimizationLink);
            if (startIndex != -1)
                builder.applySpans(startIndex, startIndex + batteryOptimizationLink.length(),
                        SpanFactory.clickable(new PremiumClickListener(activity, (byte) 1)));
        }
        if (cantScheduleAlarms) {
            builder.appendStyled(msg3, SpanFactory.relativeSize(0.9f));
            String txt = builder.toString();
            int startIndex = txt.indexOf(alarmsOnly);
            if (startIndex != -1)
                builder.applySpans(startIndex, startIndex + alarmsOnly.length(),
                        SpanFactory.clickable(new PremiumClickListener(activity, (byte) 2)));
        }
        if (notificationsNeeded) {
            builder.appendStyled(msg5, SpanFactory.relativeSize(0.9f));
            String txt = builder.toString();
            int startIndex = txt.indexOf(notificationPermissionLink);
            if (startIndex != -1)
                builder.applySpans(startIndex, startIndex + notificationPermissionLink.length(),
                        SpanFactory.clickable(new PremiumClickListener(activity, (byte) 3)));
        }
        builder.appendStyled(msg4, SpanFactory.relativeSize(0.9f));
        if (batteryOptimizationEnabled) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                    dialog.getContext().getString(R.string.settings_button_battery_optimization),
                    new ActivityActionClickListener(activity, (byte) 2));
        } else if (cantScheduleAlarms) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                    dialog.getContext().getString(R.string.settings_button_alarms),
                    new ActivityActionClickListener(activity, (byte) 3));
        } else if (notificationsNeeded) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                    dialog.getContext().getString(R.string.settings_button_notification_permission),
                    new ActivityActionClickListener(activity, (byte) 4));
        }
        dialog.setMessage(builder);
        try {
            dialog.setOnShowListener(new DialogShowListener(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
        instance.showDialog(dialog);
        // LinkMovementMethod is set after showing, once the message view exists; without it the
        // clickable spans would not react to taps.
        if (batteryOptimizationEnabled || cantScheduleAlarms || notificationsNeeded) {
            TextView textViewOk = (TextView) dialog.findViewById(android.R.id.message);
            if (textViewOk != null)
                textViewOk.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Adds or removes a favourite league and returns "added", "removed", or "" when nothing
     * changed. While the chat account is disabled, every change is refused with an error snackbar.
     * Adding stops at the maxFavs limit with a dialog. An empty id does nothing.
     */
    public static String toggleFavouriteLeague(final Context context, final String leagueId, final String leagueType, final String leagueName) {
        String s = "";
        if(!TextUtils.isEmpty(leagueId)) {
            if(AppDataStore.instance.hasFavouriteLeague(leagueId)) {
                if(ChatFragment.accountDisabled) {
                    AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.favourite_error_remove_league_restart), -1, true);
                }
                else {
                    AppDataStore.instance.removeFavouriteLeague(leagueId);
                    AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.favourite_league_removed), -1, false);
                    s = "removed";
                }
            }
            else if(ChatFragment.accountDisabled) {
                AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.tools_error_add_league_restart), -1, true);
            }
            else if(AppDataStore.instance.isLeagueFavouritesFull()) {
                final AppDialog dialog = new AppDialogBuilder(context).create();
                dialog.setTitle(R.string.favourite_league_max_title);
                dialog.setMessage(context.getString(R.string.favourite_league_max_message));
                dialog.setButton(-1, dialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte)19));
                AppDataStore.instance.showDialog(dialog);
            }
            else {
                AppDataStore.instance.saveFavouriteLeague(leagueId, leagueType, leagueName);
                AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.favourite_league_added), -1, false);
                logAnalyticsEvent(null, "add_favourite_leagues");
                s = "added";
            }
        }
        return s;
    }

    /**
     * Shows a non-cancelable progress dialog; n = 0 keeps the layout's default message. The caller
     * must dismiss the returned dialog.
     */
    public static AppDialog showProgressDialog(final Activity activity, final int n) {
        final AppDialog dialog = new AppDialogBuilder(activity).create();
        dialog.setCancelable(false);
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null);
        dialog.setView(inflate);
        if(n != 0) {
            ((TextView)inflate.findViewById(R.id.message)).setText(activity.getString(n));
        }
        AppDataStore.instance.showDialog(dialog);
        return dialog;
    }

    /**
     * Returns the first object whose "id" equals i, or null when none does. Every entry must be an
     * object.
     */
    public static JSONObject findObjectById(final int i, final JSONArray jsonArray) {
        JSONObject optJSONObject = null;
        for(int j = 0; j < jsonArray.length(); ++j) {
            if(jsonArray.optJSONObject(j).optInt("id") == i) {
                optJSONObject = jsonArray.optJSONObject(j);
                break;
            }
        }
        return optJSONObject;
    }

    /**
     * Adds or removes a favourite team and returns "added", "removed", or "" when nothing changed.
     * It follows the same rules as the league version: refused while the chat account is disabled,
     * limited by maxFavs, and doing nothing for an empty id.
     */
    public static String toggleFavouriteTeam(final Context context, final String teamId, final String teamName, final String userName) {
        String s = "";
        if(!TextUtils.isEmpty(teamId)) {
            if(AppDataStore.instance.hasFavouriteTeam(teamId)) {
                if(ChatFragment.accountDisabled) {
                    AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.favourite_error_remove_team_restart), -1, true);
                }
                else {
                    AppDataStore.instance.removeFavourite(teamId);
                    AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.favourite_team_removed), -1, false);
                    s = "removed";
                }
            }
            else if(ChatFragment.accountDisabled) {
                AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.tools_error_add_team_restart), -1, true);
            }
            else if(AppDataStore.instance.isTeamFavouritesFull()) {
                final AppDialog dialog = new AppDialogBuilder(context).create();
                dialog.setTitle(R.string.favourite_team_max_title);
                dialog.setMessage(context.getString(R.string.favourite_team_max_message));
                dialog.setButton(-1, dialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte)28));
                AppDataStore.instance.showDialog(dialog);
            }
            else {
                AppDataStore.instance.saveFavouriteTeam(teamId, teamName, userName);
                AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.favourite_team_added), -1, false);
                logAnalyticsEvent(null, "add_favourite_teams");
                s = "added";
            }
        }
        return s;
    }

    /**
     * Tries the market: scheme first and falls back to the web listing when no app handles it.
     */
    public static void openPlayStore(final Context obj) {
        logAnalyticsEvent(null, "rate_app");
        try {
            obj.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + obj.getPackageName())));
        }
        catch(Exception ex) {
            obj.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + obj.getPackageName())));
        }
    }

    /**
     * Loads the stats definitions once per process into the fixtures field, taking the bundled
     * asset when its version is newer than the stored one.
     */
    public static JSONArray getStatsJson(final Context context) {
        JSONArray fixtures = AppDataStore.instance.fixtures;
        if(fixtures == null) {
            fixtures = loadCachedJsonArray(context, R.integer.localStatsVersion, "stats_ver", "StatsJson", "stats.json");
            AppDataStore.instance.fixtures = fixtures;
        }
        return fixtures;
    }

    /**
     * Maps an exception to a short class label. Order matters because subclasses are tested before
     * their parents: SocketTimeoutException and ConnectException before SocketException, the two
     * SSL subclasses before SSLException, and all of them before IOException.
     */
    public static String getErrorName(Throwable obj) {
        String s = "";
        if(obj instanceof UnknownHostException) {
            s = "UnknownHostException";
        }
        else if(obj instanceof SocketTimeoutException) {
            s = "SocketTimeoutException";
        }
        else if(obj instanceof ConnectException) {
            s = "ConnectException";
        }
        else if(obj instanceof SocketException) {
            s = "SocketException";
        }
        else if(obj instanceof SSLHandshakeException) {
            s = "SSLHandshakeException";
        }
        else if(obj instanceof SSLPeerUnverifiedException) {
            s = "SSLPeerUnverifiedException";
        }
        else if(obj instanceof SSLException) {
            s = "SSLException";
        }
        else if(obj instanceof EOFException) {
            s = "EOFException";
        }
        else if(obj instanceof JSONException) {
            s = "JSONException";
        }
        else if(obj instanceof IOException) {
            s = "IOException";
        }
        else {
            s = "other";
        }
        return s;
    }

    /**
     * Starts a 200 ms CollapseAnimation from the view's measured height.
     */
    public static void collapseView(final View view) {
        final Animation collapseAnimation = new CollapseAnimation(view, view.getMeasuredHeight(), (byte)1);
        collapseAnimation.setDuration(200L);
        view.startAnimation(collapseAnimation);
    }

    /**
     * Parses the "localLeagueData" preference and returns an empty object when it is absent or
     * invalid.
     */
    public static JSONObject loadLocalLeagueData(final SharedPreferences sharedPreferences) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(sharedPreferences.getString("localLeagueData", "{}"));
        }
        catch(JSONException ex) {
            ex.printStackTrace();
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * Applies fetched remote config. It refreshes the bundled JSON assets, the chat database root
     * and the slow-mode delay, may clear per-account data once, and then decides whether chat is
     * available. Any failure is recorded through StartupLogger instead of being thrown.
     */
    public static void updateRemoteConfig(final BottomSheetActivity obj) {
        ChatFragment.cachedRolesJson = null;
        try {
            AppDataStore.instance.updateJsonFiles(obj);
            final JSONObject prefsJson = AppDataStore.instance.getPrefsJson();
            ChatFragment.databaseRoot = prefsJson.optString("nodeRelease", ChatFragment.databaseRoot);
            ChatFragment.databaseCache = ur1.a().b().p(ChatFragment.databaseRoot);
            ChatFragment.slowModeMillis = prefsJson.optInt("slowMode", ChatFragment.slowModeMillis);
            final int optInt = prefsJson.optInt("vClr");
            final SharedPreferences prefs = AppDataStore.instance.prefs;
            // A vClr value above the stored clear_data_ver (default 1) clears each account's
            // notification lists, cached team and favourites. vClr is then stored so the clear
            // does not repeat, and both topic syncs rerun against the emptied data.
            if(optInt > prefs.getInt("clear_data_ver", 1)) {
                for(final String account : prefs.getStringSet("accounts", new HashSet<>())) {
                    final UserSettings fromJson = UserSettings.fromJson(account);
                    fromJson.notificationTeam = new JSONArray();
                    fromJson.notificationPointsTeam = new JSONArray();
                    fromJson.notificationPointsTeamGw = 0;
                    AppDataStore.instance.saveAccount(fromJson);
                    final SharedPreferences.Editor edit = obj.getSharedPreferences(fromJson.email + ".localPrefs", 0).edit();
                    edit.putString("myTeam", "{}");
                    edit.putString("favourite_teams", "{}");
                    edit.putString("favourite_leagues", "{}");
                    edit.apply();
                }
                final SharedPreferences.Editor edit2 = prefs.edit();
                edit2.putInt("clear_data_ver", optInt);
                edit2.apply();
                AppDataStore.instance.startSync(obj, false);
                AppDataStore.instance.syncNotificationPoints(obj, null, false);
            }
            // While "updating" is set, chat is marked logged out, the room listener is removed,
            // the maintenance dialog is shown and the screen's toolbar and menu are refreshed.
            if(prefsJson.optBoolean("updating")) {
                ChatFragment.loggedIn = false;
                try {
                    if(obj instanceof ActivityMain) {
                        ((ActivityMain)obj).newsPage.chatFragment.removeRoomListener();
                    }
                    else if(obj instanceof ActivityChat) {
                        ((ActivityChat)obj).mainFragment.removeRoomListener();
                    }
                }
                catch(Exception ex2) {}
                showMaintenanceDialog(obj);
                AppDataStore.instance.notifyActivityChanged(obj);
            }
            else {
                try {
                    final JSONObject optJSONObject = prefsJson.optJSONObject("zOn");
                    if(optJSONObject != null) {
                        final int versionCode = obj.getPackageManager().getPackageInfo(obj.getPackageName(), 0).versionCode;
                        // Off for the version codes listed in "n" and for versions below "v"
                        boolean b = true;
                        if(optJSONObject.has("n")) {
                            for(int i = 0; i < optJSONObject.optJSONArray("n").length(); ++i) {
                                if(optJSONObject.optJSONArray("n").optInt(i) == versionCode) {
                                    b = false;
                                    break;
                                }
                            }
                        }
                        if(b && versionCode < optJSONObject.optInt("v")) {
                            b = false;
                        }
                        if(ChatFragment.loggedIn != b) {
                            ChatFragment.loggedIn = b;
                        }
                    }
                }
                catch(Exception ex3) {
                    ex3.printStackTrace();
                    ChatFragment.loggedIn = false;
                }
                finally {
                    // Whatever the zOn check decided, the visible chat state is refreshed on the
                    // main or chat screen.
                    if(obj instanceof ActivityMain) {
                        final HomeFragment2 newsPage = ((ActivityMain)obj).newsPage;
                        if(newsPage != null && newsPage.chatFragment != null) {
                            newsPage.chatFragment.updateChatVisibility();
                        }
                        ChatFragment.syncLeagueChats((ActivityMain)obj);
                    }
                    else if(obj instanceof ActivityChat && ((ActivityChat)obj).mainFragment != null) {
                        ((ActivityChat)obj).mainFragment.updateChatVisibility();
                    }
                }
            }
        }
        catch(Exception ex4) {
            ex4.toString();
            StartupLogger.getInstance().recordException(new Exception("Remote config update failed", ex4));
        }
    }

    /**
     * Parses UTC timestamps in the form year-month-day, a literal T, hours, minutes and seconds,
     * then a literal Z. When the text contains a dot, one fraction field follows the seconds. The
     * Z is matched as text, so the zone is set to UTC explicitly.
     */
    public static Date parseIsoDate(final String str) throws ParseException {
        final DateFormat instance = new SimpleDateFormat(str.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.S'Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        return instance.parse(str);
    }

    /**
     * Opens this app's details settings page and shows a long toast describing the steps to enable
     * notifications.
     */
    public static void openAppSettings(final Activity activity) {
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(268435456);
        activity.startActivity(intent);
        Toast.makeText(activity, activity.getString(R.string.settings_message_enable_notifications_steps), 1).show();
    }

    /**
     * Adds a Share action that opens a chooser with the title, text and app link, then posts the
     * notification under id n with the default notification sound. Using n as the request code
     * keeps each notification's pending intent separate.
     */
    public static void shareNotification(final Context context, final NotificationCompat.Builder notificationBuilder, final int n, final String s, final String s2) {
        final Uri defaultUri = RingtoneManager.getDefaultUri(2);
        final Intent setType = new Intent("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", s + "\n" + s2 + "\n\n" + "Fantasy Football Manager" + " - " + "https://app.example/").setType("text/plain");
        notificationBuilder.addAction(0, "Share", PendingIntent.getActivity(context, n, Intent.createChooser(setType, context.getString(R.string.common_label_share)),
                201326592));
        notificationBuilder.setPriority(2);
        notificationBuilder.setDefaults(2);
        // setSound also sets the default stream type (-1) and the audio attributes of a
        // notification sound (content type sonification, usage notification).
        notificationBuilder.setSound(defaultUri);
        final Notification build = notificationBuilder.build();
        final NotificationManager systemService = (NotificationManager) context.getSystemService("notification");
        build.flags |= 0x10;
        systemService.notify(n, build);
    }

    /**
     * Opens the battery optimization list for result code 1002 with an instructions toast. If no
     * activity handles the intent, it shows an error snackbar.
     */
    public static void openBatterySettings(final Activity activity) {
        try {
            activity.startActivityForResult(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"), 1002);
            Toast.makeText(activity, activity.getString(R.string.settings_message_battery_optimization_instructions, activity.getString(R.string.app_name)), 1).show();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.settings_error_battery_optimization), 0, true);
        }
    }

    public static void openUrl(final Context context, final String s) {
        final int n = context.getColor(surfaceColorRes) | 0xFF000000;
        final nz0 builder = new nz0();
        final Bundle bundle = new Bundle();
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", n);
        bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", n);
        builder.e = bundle;
        final int n2 = isAltTheme() ? 1 : 2;
        final Intent builderIntent = builder.a;
        builderIntent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", n2);
        builder.e(1);
        builderIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
        builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        final oz0 build = builder.a();
        build.a.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + context.getPackageName()));
        try {
            String str = s;
            if(!s.startsWith("http")) {
                str = "http://" + s;
            }
            if(lz0.b(context, null, false) == null) {
                final Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("link", str);
                context.startActivity(intent);
                return;
            }
            build.a(context, Uri.parse(str));
        }
        catch(Exception ex) {
            ex.printStackTrace();
            AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.common_error_load_url), 0, true);
        }
    }

    /**
     * Builds a short description of a call: "no response" for null, and "http <code> empty body"
     * for a successful response. Otherwise it gives "http <code>" plus the message extracted from
     * the JSON error body, such as "http 401 Invalid token". The error body is consumed here and
     * cannot be read again.
     */
    public static String getResponseErrorMessage(final retrofit2.Response apiResponse) {
        String s = "";
        if(apiResponse == null) {
            s = "no response";
        }
        else {
            String body;
            try {
                final ResponseBody errorBody = apiResponse.errorBody();
                if(errorBody != null) {
                    body = errorBody.string();
                }
                else {
                    body = "";
                }
            }
            catch(Exception ex) {
                body = "";
            }
            final Response response = apiResponse.raw();
            if(response.isSuccessful()) {
                s = "http " + apiResponse.raw().code() + " " + "empty body";
            }
            else {
                String message = "";
                try {
                    message = SpanFactory.extractMessage(new JSONObject(body));
                }
                catch(Exception ex2) {}
                if(!TextUtils.isEmpty(message)) {
                    // A found message is also kept in SpanFactory.errorMessage.
                    SpanFactory.errorMessage = message;
                }
                final StringBuilder append = new StringBuilder().append("http ").append(apiResponse.raw().code());
                s = append.append(!TextUtils.isEmpty(message) ? " " + message : s).toString();
            }
        }
        return s;
    }

    /**
     * Joins the getErrorName label with the message through StringFormatter.concat, or uses the
     * label alone when there is no message, and cuts the result to 100 characters.
     */
    public static String getErrorMessage(final Exception ex) {
        final String message = ex.getMessage();
        final String errorName = getErrorName(ex);
        String s;
        if(TextUtils.isEmpty(message)) {
            s = "";
        }
        else {
            s = StringFormatter.concat(": ", message);
        }
        final String concat = errorName.concat(s);
        String substring = concat;
        if(concat.length() > 100) {
            substring = concat.substring(0, 100);
        }
        return substring;
    }

    public static JSONArray getNewsRssJson(final Context context) {
        return loadCachedJsonArray(context, R.integer.localNewsRssVersion, "rss_ver", "NewsRssJson", "newsrss.json");
    }

    /**
     * Below API 26 it opens the app details page. Otherwise it opens the deadline channel's
     * settings when notifications are on, or the app's notification settings when they are off. If
     * that intent fails, it falls back to the app details page.
     */
    public static void openNotificationSettings(final Activity activity) {
        logAnalyticsEvent(null, "notifications_open_settings");
        if(Build.VERSION.SDK_INT < 26) {
            openAppSettings(activity);
        }
        else {
            Intent intent;
            if(NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.CHANNEL_ID", "deadline");
            }
            else {
                intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            }
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.addFlags(268435456);
            try {
                activity.startActivity(intent);
            }
            catch(Exception ex) {
                ex.printStackTrace();
                openAppSettings(activity);
            }
        }
    }

    public static void openAlarmSettings(final Activity activity) {
        try {
            activity.startActivityForResult(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"), 1002);
            Toast.makeText(activity, activity.getString(R.string.settings_message_alarms_instructions, activity.getString(R.string.app_name)), 1).show();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.settings_error_alarms), 0, true);
        }
    }

    public static void requestNotificationPermission(final Activity activity, final RunnableDispatcher onSuccessListener) {
        // Marks that the permission flow was entered, whichever path follows.
        AppDataStore.initialized = true;
        // The runtime prompt is used only on API 33+, only from a BottomSheetActivity, and only
        // when the permission is not granted. The listener then runs through the permission callback
        // instead of immediately.
        if(Build.VERSION.SDK_INT >= 33 && activity instanceof BottomSheetActivity && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
            logAnalyticsEvent(null, "notifications_request_permission");
            final BottomSheetActivity bottomSheetActivity = (BottomSheetActivity)activity;
            bottomSheetActivity.pendingListener = new MultiTypeListener(activity, onSuccessListener, (byte)28);
            bottomSheetActivity.activityLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
        }
        else {
            openNotificationSettings(activity);
            if(onSuccessListener != null) {
                onSuccessListener.run();
            }
        }
    }

    /**
     * Linear search by "id". A null array means the static elements, and the result is null when
     * no element matches.
     */
    public static JSONObject findElementById(final int i, final JSONArray jsonArray) {
        final JSONArray jsonArray2 = (jsonArray == null) ? AppDataStore.instance.getStaticData().optJSONArray("elements") : jsonArray;
        final int length = jsonArray2.length();
        JSONObject optJSONObject = null;
        int j = 0;
        while(true) {
            if(j < length) {
                final JSONObject optJSONObject2 = jsonArray2.optJSONObject(j);
                if(optJSONObject2.optInt("id") == i) {
                    optJSONObject = optJSONObject2;
                    break;
                }
            }
            else {
                break;
            }
            ++j;
        }
        return optJSONObject;
    }

    /**
     * Clears the session and restarts at the login screen with stayOnLogin, finishing the current
     * activity.
     */
    public static void loginAsGuest(final Activity activity) {
        logAnalyticsEvent(null, "guest_mode_login");
        AppDataStore.instance.reset();
        activity.startActivity(new Intent(activity, ActivityLogin.class).setFlags(335544320).putExtra("stayOnLogin", true));
        activity.finish();
    }

    // Builds an expandable list of the player's scout risk notes, or returns null when there are none.
    public static LinearLayout createScoutRisksLayout(Context context, JSONObject object) {
        JSONArray array;
        if (object == null) {
            array = null;
        } else {
            array = object.optJSONArray("scout_risks");
        }
        if (array != null && array.length() != 0) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(1);
            TextView header = createLabelView(context,
                    context.getResources()
                    .getQuantityString(com.melvaria.ffm2.R.plurals.player_info_status_updates, array.length(),
                    Integer.valueOf(array.length())), com.melvaria.ffm2.R.drawable.ic_tab_info);
            header.setTypeface(header.getTypeface(), 1);
            int headerPadding = AppDataStore.padding;
            header.setPaddingRelative(headerPadding, headerPadding, (int) AppUiUtils.dpToPx(context, 44), AppDataStore.padding);
            ImageView arrow = new ImageView(context);
            arrow.setImageDrawable(AppUiUtils.getTintedDrawable(context, com.melvaria.ffm2.R.drawable.ic_action_arrow_down, actionColorRes));
            ViewGroup.MarginLayoutParams arrowParams = new FrameLayout.LayoutParams(-2, -2, 8388629);
            arrowParams.setMarginEnd((int) AppUiUtils.dpToPx(context, 10));
            ViewGroup group = new FrameLayout(context);
            group.addView(header, new FrameLayout.LayoutParams(-1, -2));
            group.addView(arrow, arrowParams);
            layout.addView(group);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(1);
            // The notes start hidden; the header's click handler receives them along with the
            // arrow.
            content.setVisibility(8);
            int alertSize = (int) (iconSize * 0.5F);
            for (int i = 0; i < array.length(); i++) {
                JSONObject risk = array.optJSONObject(i);
                if (risk != null) {
                    String url;
                    // A JSON null url counts as no link: the note is drawn in the action color and
                    // the row is not clickable. A url colors the note with colorPrimary and opens
                    // on tap.
                    if (risk.isNull("url")) {
                        url = "";
                    } else {
                        url = risk.optString("url");
                    }
                    TextView notes = new TextView(context);
                    notes.setTextSize(0, baseTextSize);
                    notes.setTextColor(context.getColor(TextUtils.isEmpty(url) ? actionColorRes : accentColor));
                    notes.setText(risk.optString("notes"));
                    ImageView alert = new ImageView(context);
                    alert.setImageResource(com.melvaria.ffm2.R.drawable.ic_status_alert);
                    LinearLayout.LayoutParams alertParams = new LinearLayout.LayoutParams(alertSize, alertSize);
                    // Centres the icon on the first text line, so a line height of 40 and an icon
                    // of 24 give a top margin of 8. The margin is never negative.
                    alertParams.topMargin = Math.max(0, (notes.getLineHeight() - alertSize) / 2);
                    alertParams.setMarginEnd(AppDataStore.padding << 1);
                    LinearLayout row = new LinearLayout(context);
                    row.setOrientation(0);
                    int rowPadding = AppDataStore.padding;
                    row.setPadding(rowPadding, rowPadding / 2, rowPadding, rowPadding);
                    row.addView(alert, alertParams);
                    row.addView(notes, new LinearLayout.LayoutParams(0, -2, 1.0F));
                    if (!TextUtils.isEmpty(url)) {
                        row.setBackgroundResource(AppUiUtils.resolveAttrResourceId(context, com.melvaria.ffm2.R.attr.selectableItemBackground));
                        row.setOnClickListener(new UrlClickListener(context, url, (byte) 1));
                    }
                    content.addView(row);
                }
            }
            layout.addView(content);
            header.setOnClickListener(new ClickActionHandler(content, arrow, header, context, (byte) 2));
            return layout;
        }
        return null;
    }

    /**
     * Adds login diagnostics to an analytics bundle: flow, step and code (the last two capped at
     * 90 characters), the class name of lastError's deepest cause, whether an IOException appears
     * anywhere in its chain, and the first three-digit HTTP status found in any message along the
     * chain.
     */
    public static void putDiagnostics(Bundle bundle) {
        if (!TextUtils.isEmpty(SpanFactory.diagnosticFlow)) {
            bundle.putString("flow", SpanFactory.diagnosticFlow);
        }
        if (!TextUtils.isEmpty(SpanFactory.diagnosticStep)) {
            bundle.putString("step", SpanFactory.limit(90, SpanFactory.diagnosticStep));
        }
        if (!TextUtils.isEmpty(SpanFactory.diagnosticCode)) {
            bundle.putString("code", SpanFactory.limit(90, SpanFactory.diagnosticCode));
        }
        ArrayList causeChain = getCauseChain(instance.lastError);
        if (causeChain.isEmpty()) {
            return;
        }
        bundle.putString("exception", ((Throwable) CollectionsKt.last(causeChain)).getClass().getSimpleName());
        bundle.putString("network", String.valueOf(isCausedBy((Throwable) causeChain.get(0), IOException.class)));
        int size = causeChain.size();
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
    public static void animateExpand(View view) {
        int width;
        if (view.getWidth() == 0) {
            width = ((ViewGroup) view.getParent()).getWidth();
        } else {
            width = view.getWidth();
        }
        // A zero width is recorded in lastError and shown through the connection dialog, but the
        // animation still runs.
        if (width == 0) {
            Exception e = new Exception("Width cannot be 0");
            AppDataStore store = AppDataStore.instance;
            store.lastError = e;
            e.printStackTrace();
            store.createConnectionErrorDialog(view.getContext(), null);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), 0);
        int measuredHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(0);
        Animation animation = new HeightAnimation(view, measuredHeight, view.getLayoutParams());
        animation.setDuration(200L);
        view.startAnimation(animation);
    }

    /**
     * Returns the stored account whose email equals the given one, or, for an empty email, the
     * active account from getStoredEmail. It returns null when none matches and skips entries that
     * cannot be parsed.
     */
    public final UserSettings findAccount(Context ctx, String email) {
        for (String json : prefs.getStringSet("accounts", new HashSet<>())) {
            try {
                UserSettings account = UserSettings.fromJson(json);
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

    /**
     * Removes the "f"+id key from the favourite teams and, while chat is active, clears the same
     * key in the remote favoriteTeams node.
     */
    public final void removeFavourite(String teamId) {
        try {
            JSONObject object = new JSONObject(getFavouriteTeams());
            object.remove("f" + teamId);
            String json = object.toString();
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("favourite_teams", json);
            editor.apply();
            if (ChatFragment.isStatusActive()) {
                ChatFragment.getDatabase().p("favoriteTeams").p(ChatFragment.userId).p("f" + teamId).s(null)
                        .addOnSuccessListener(new LogTaskListener((byte) 23))
                        .addOnFailureListener(new LogTaskListener((byte) 24));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ── Fantasy / API models ──────────────────────────────────────────────────

    public final ChipInfo2 getActiveChip() {
        Iterator<ChipInfo2> it = chips.iterator();
        while (it.hasNext()) {
            ChipInfo2 chip = it.next();
            if (chip.chipStatus == ChipInfo2.ChipStatus.ACTIVE) return chip;
        }
        return null;
    }

    // ── Reset ─────────────────────────────────────────────────────────────────

    public final void reset() {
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
        ChatFragment.chatStatus = ChatFragment.loadChatStatus();
    }

    // ── Static data ───────────────────────────────────────────────────────────

    public final JSONObject getStaticData() {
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
            // True when more than 864000000 ms have passed since lastPointsTopicUpdateTime. Every
            // wanted topic is then subscribed again, as with force.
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
            final Set synchronizedSet = Collections.synchronizedSet(new HashSet(storedPointsTeamIds));
            Iterator it2 = hashSet.iterator();
            while (it2.hasNext()) {
                final String str = (String) it2.next();
                if (!force && !triDeleteResult && storedPointsTeamIds.contains(str)) {
                    continue;
                }
                FirebaseMessaging messaging = FirebaseMessaging.c();
                String topic = "pt-" + str;
                arrayList.add(messaging.subscribeToTopic(topic)
                        .addOnCompleteListener(new TopicCompleteListener(this, synchronizedSet, str, (byte) 0)));
            }
            Iterator<String> it3 = storedPointsTeamIds.iterator();
            while (it3.hasNext()) {
                final String strNext = it3.next();
                if (!hashSet.contains(strNext)) {
                    arrayList.add(FirebaseMessaging.c().unsubscribeFromTopic("pt-" + strNext).addOnCompleteListener(new TopicCompleteListener(this, synchronizedSet, strNext, (byte) 1)));
                }
            }
            // The batch continuation runs once every call has finished, whether it succeeded or
            // failed.
            task = Tasks.whenAll(arrayList).continueWith(new TopicBatchContinuation(this, triDeleteResult, synchronizedSet, (byte) 0));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure still yields a completed task, so the preference listener runs on both
            // paths.
            task = Tasks.forResult(null);
        }
        task.addOnCompleteListener(new PrefsCompleteListener(this, context, (byte) 1));
    }

    /**
     * Reconciles player topics "p-<element>". For each account it rebuilds notificationTeam from
     * the picks of its cached team and saves it. The picks go into the wanted set only when
     * injury, price or expected-price notifications are on with their channel unblocked.
     * Subscribing and unsubscribing follow the same rules as subscribePointsTopics.
     */
    public final void subscribeAllTopics(Context context, boolean force) {
        Task task;
        try {
            final boolean triDeleteResult;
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
                SharedPreferences localPrefs = context.getSharedPreferences(account.email + ".localPrefs", 0);
                JSONArray picks = new JSONObject(localPrefs.getString("myTeam", "{}")).optJSONArray("picks");
                JSONArray teamIds = new JSONArray();
                for (int i = 0; picks != null && i < picks.length(); i++) {
                    String strOptString = picks.optJSONObject(i).optString("element");
                    if ((account.injuryNotification && !AppUiUtils.isNotificationChannelBlocked(context, "injury"))
                            || (account.priceNotification && !AppUiUtils.isNotificationChannelBlocked(context, "price"))
                            || (account.expectedPriceNotification && !AppUiUtils.isNotificationChannelBlocked(context, "expected_price"))) {
                        hashSet.add(strOptString);
                    }
                    teamIds.put(strOptString);
                }
                account.notificationTeam = teamIds;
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
                String topic = "p-" + str;
                arrayList.add(messaging.subscribeToTopic(topic)
                        .addOnCompleteListener(new TopicCompleteListener(this, synchronizedSet, str, (byte) 2)));
            }
            Iterator<String> it3 = storedTeamIds.iterator();
            while (it3.hasNext()) {
                final String strNext = it3.next();
                if (!hashSet.contains(strNext)) {
                    arrayList.add(FirebaseMessaging.c().unsubscribeFromTopic("p-" + strNext).addOnCompleteListener(new TopicCompleteListener(this, synchronizedSet, strNext, (byte) 3)));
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

    /**
     * Stores a non-empty token in memory and in the account file. z forces the write, which is how
     * an empty value clears the token.
     */
    public final void setAccessToken(String str, boolean z) {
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

    /**
     * Lazy: fills teamName from the entry's "name"; with no entry it stays empty.
     */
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

    /**
     * Resets the id to -1, then takes the first event flagged is_current. It stays -1 without
     * static data or when no event is flagged.
     */
    public final void loadCurrentEvent() {
        currentEventId = -1;
        AppDataStore store = AppDataStore.instance;
        if (store.getStaticData() != null) {
            JSONArray events = store.getStaticData().optJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.optJSONObject(i);
                if (event.optBoolean("is_current")) {
                    currentEventId = event.optInt("id");
                    return;
                }
            }
        }
    }

    /**
     * Lazy: reads "teams" once and caches it; reset clears the cache.
     */
    public final JSONArray getTeams() {
        JSONArray jSONArray = this.cachedEventsArray;
        if (jSONArray != null) {
            return jSONArray;
        }
        JSONArray optJSONArray = instance.getStaticData().optJSONArray("teams");
        this.cachedEventsArray = optJSONArray;
        return optJSONArray;
    }

    // The per-gameweek cache read by getGameweekArray, empty on first use. Each entry holds the
    // gameweek under "gw" and its array under "arr".
    public final JSONArray getGameweekCache() {
        if (cachedGameweeks == null) {
            cachedGameweeks = new JSONArray();
        }
        return cachedGameweeks;
    }

    /**
     * Parses and keeps the entry, and z also persists it. Empty input is ignored, and invalid JSON
     * throws before anything changes.
     */
    public final void setEntry(String str, boolean z) throws JSONException {
        if (TextUtils.isEmpty(str)) {
            new JSONException("setEntry").printStackTrace();
            return;
        }
        this.playerInfo = new JSONObject(str);
        if (z) {
            SharedPreferences.Editor editorEdit = cachePreferences.edit();
            editorEdit.putString("entry", str);
            editorEdit.apply();
        }
    }

    /**
     * Reads the preference while the cached value is 0, then keeps it in retryCount.
     */
    public final int getCellHeight() {
        int cellHeight = retryCount;
        if (cellHeight == 0) {
            cellHeight = prefs.getInt("cellHeight", 0);
            retryCount = cellHeight;
        }
        return cellHeight;
    }

    /**
     * Double-checked creation on the store's monitor, so concurrent first callers share one
     * client. The ffm2.api.base system property can override the base URL.
     */
    public final FantasyApi getApiService() {
        FantasyApi d0 = apiClient2;
        if (d0 == null) {
            synchronized (instance) {
                d0 = apiClient2;
                if (d0 == null) {
                    d0 = (FantasyApi) createRetrofit(System.getProperty("ffm2.api.base", "https://fantasy.premierleague.com/api/")).create(FantasyApi.class);
                    apiClient2 = d0;
                }
            }
        }
        return d0;
    }

    /**
     * Stores the mode's value string, which getEnumPreference reads back.
     */
    public final void changePreference(String str, DisplayMode displayMode) {
        SharedPreferences.Editor editorEdit = prefs.edit();
        editorEdit.putString(str, displayMode.value);
        editorEdit.apply();
    }

    /**
     * Lazy: first and last name from the entry, or "New User" when no entry is stored. The result
     * is cached, so "New User" stays until reset empties it.
     */
    public final String getPlayerName() {
        if (TextUtils.isEmpty(this.playerName)) {
            JSONObject entry = instance.getEntry();
            if (entry != null) {
                this.playerName = entry.optString("player_first_name") + " " + entry.optString("player_last_name");
            } else {
                this.playerName = "New User";
            }
        }
        return this.playerName;
    }

    // Uses the plain pitch image, or layers it over the themed gradient.
    public final void setPitchBackground(BottomSheetActivity activity, View view, boolean crop) {
        Drawable drawable = activity.getDrawable(crop ? com.melvaria.ffm2.R.drawable.grid_back_crop
                : com.melvaria.ffm2.R.drawable.grid_back);
        // The background_color_pitch preference leaves out the gradient layer.
        if (prefs.getBoolean("background_color_pitch", false)) {
            view.setBackground(drawable);
            return;
        }
        Drawable[] drawables = {createBackgroundGradient(activity), drawable};
        view.setBackground(new LayerDrawable(drawables));
    }

    /**
     * First chip with the given name, or null.
     */
    public final ChipInfo2 getChip(ChipInfo2.ChipName chipName) {
        Iterator<ChipInfo2> it = chips.iterator();
        while (it.hasNext()) {
            ChipInfo2 chip = it.next();
            if (chip.chipName == chipName) return chip;
        }
        return null;
    }

    /**
     * Fetches the competition teams for plCompSeasonId once and maps each club abbreviation to a
     * team id. A failed call throws an IOException with the status and error body, passed on
     * unchecked through rethrowUnchecked.
     */
    public final Map getCompTeamIds() {
        try {
            if (cache == null) {
                AppDataStore store = AppDataStore.instance;
                int seasonId = (int) store.getRemoteConfig().getNumber("plCompSeasonId");
                retrofit2.Response apiResponse = store.getFootballApi().getCompTeams(seasonId).execute();
                Response response = apiResponse.raw();
                Object body = apiResponse.body();
                if (!response.isSuccessful() || body == null) {
                    ResponseBody errorBody = apiResponse.errorBody();
                    throw new IOException("getCompTeams HTTP " + response.code() + " " + response.message() + (errorBody != null ? ": " + errorBody.string() : ""));
                }
                JSONArray jSONArray = new JSONArray(((ResponseBody) body).string());
                int length = jSONArray.length();
                if (cache == null) {
                    cache = new HashMap<>();
                }
                for (int i = 0; i < length; i++) {
                    JSONObject team = jSONArray.optJSONObject(i);
                    cache.put(team.optJSONObject("club").optString("abbr"), team.optInt("id"));
                }
            }
            return cache;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // The cast to T is erased, so nothing is checked at runtime. T is inferred as unchecked at the
    // call site, which lets checked exceptions through unwrapped.
    public static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ── Init ──────────────────────────────────────────────────────────────────

    public final void initPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("prefs", 0);
        }
    }

    // Pads the view's bottom by the inset (or the ad offset) and keeps it updated on inset changes.
    public final void applyBottomInsetPadding(View view, Activity activity) {
        AdManager.getInstance();
        // With a banner shown, the padding is the negated banner offset floored at 0, so an offset
        // of -120 gives 120. Without a banner it is the stored bottom inset.
        int bottom = !AdManager.isBannerShown(activity) ? currentState.bottom : Math.max(0, -AdManager.getInstance().getBannerOffset(activity));
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        ContinuationListener listener = new ContinuationListener(this, activity, view, (byte) 16);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * Lazy: looks up the current event while the id is -1.
     */
    public final int getCurrentEventId() {
        if (currentEventId == -1) {
            loadCurrentEvent();
        }
        return currentEventId;
    }

    /**
     * User-added feeds, or an empty array when the stored JSON is invalid.
     */
    public final JSONArray getCustomNewsRss() {
        try {
            return new JSONArray(cachePreferences.getString("CustomNewsRssJson", "[]"));
        } catch (JSONException e) {
            e.getMessage();
            return new JSONArray();
        }
    }

    /**
     * Start-up sequence: initialises the session manager and analytics, then registers billing
     * listeners (a failure sets isLoading and logs ad eligibility). It fetches remote config with
     * a completion listener and subscribes to the all-users topic. Without a remote config
     * instance, the login screen continues at once.
     */
    public final void fetch(BottomSheetActivity bottomSheetActivity) {
        SessionManager2.initialize(bottomSheetActivity);
        analytics = FirebaseAnalytics.getInstance(bottomSheetActivity);
        try {
            PurchaseConfig config = Purchases.defaultConfig;
            Purchases.getShared().addListener(new ErrorHandler3(this, (byte) 7));
            Purchases billing = Purchases.getShared();
            SessionListener sessionListener = new SessionListener(this);
            synchronized (billing) {
                BillingSession state = billing.session;
                synchronized (state) {
                    billing.addListener(sessionListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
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
                firebaseAnalytics.setUserProperty("rc_status", "instance null");
            }
            if (bottomSheetActivity instanceof ActivityLogin) {
                ((ActivityLogin) bottomSheetActivity).continueLogin();
            }
        }
        instance.subscribeAllUsersTopic();

    }

    /**
     * Switches the active account: saves its email as last_accessed and points both per-account
     * fields at "<email>.localPrefs". In-memory data is not cleared here; switchAccount calls
     * reset before it.
     */
    public final void setLastAccessed(Context context, String str) {
        lastAccessed = str;
        prefs.edit().putString("last_accessed", str).apply();
        cachePreferences = context.getSharedPreferences(str + ".localPrefs", 0);
        preferences = cachePreferences;
    }

    /**
     * Lazy: treats the next event id as 1-based, so next id 5 reads events[4]. It stays empty when
     * there is no next event.
     */
    public final String getDeadlineTime() {
        AppDataStore store = AppDataStore.instance;
        if (store.getNextEventId() > 0 && TextUtils.isEmpty(this.deadlineTime)) {
            this.deadlineTime = store.getStaticData().optJSONArray("events").optJSONObject(store.getNextEventId() - 1).optString("deadline_time");
        }
        return this.deadlineTime;
    }

    /**
     * Reapplies the toolbar's top inset and rebuilds the options menu.
     */
    public void notifyActivityChanged(BottomSheetActivity activity) {
        refreshActivityStyle(activity);
        refreshActivityState(activity);
    }

    // Pads the activity's toolbar below the status bar by the stored top inset.
    public final void refreshActivityStyle(BottomSheetActivity activity) {
        View toolbar = activity.findViewById(com.melvaria.ffm2.R.id.toolbar);
        if (toolbar != null) {
            applyTopPadding(toolbar);
        }
    }

    // Rebuilds the activity's menu, whose items follow the chat and login state.
    public final void refreshActivityState(BottomSheetActivity activity) {
        activity.invalidateOptionsMenu();
    }

    /**
     * Full-pitch background, with the gradient under it unless background_color_pitch is set.
     */
    public void setLayoutBackground(Activity context, LinearLayout linearLayout) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        if (!prefs.getBoolean("background_color_pitch", false)) {
            drawables.add(createBackgroundGradient(context));
        }
        drawables.add(context.getDrawable(com.melvaria.ffm2.R.drawable.grid_back_full));
        LayerDrawable layerDrawable = new LayerDrawable(drawables.toArray(new Drawable[drawables.size()]));
        linearLayout.setBackground(layerDrawable);
    }

    /**
     * Parses and keeps the team, and z also persists it. Empty input is ignored.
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
        if (playerInfo == null) {
            try {
                String postData = cachePreferences.getString("entry", "");
                // Returns null without parsing when nothing is stored.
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
            // Invalid stored JSON counts as not a favourite.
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
        // The inset is added to the current padding, so each call adds it again.
        if (AdManager.shouldSkipPadding(view.getContext())) {
            return;
        }
        if (view instanceof CardView) {
            CardView cardView = (CardView) view;
            cardView.setContentPadding(cardView.getContentPaddingLeft(),
                    cardView.getContentPaddingTop(),
                    cardView.getContentPaddingRight(),
                    cardView.getContentPaddingBottom() + currentState.bottom);
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                    view.getPaddingBottom() + currentState.bottom);
        }
    }

    /**
     * Inflates the player sheet and fills the five stat cells without history, so points cells
     * show "0" at first. It then starts FixturesLoadTask with the element and callback, and
     * returns null on any failure.
     */
    public LinearLayout createPlayerSheet(final int id, final Context context, final SliderCallback onFixturesLoaded) {
        try {
            JSONObject element = findElementById(id, null);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(
                    com.melvaria.ffm2.R.layout.player_bottom_sheet, null);
            for (int i = 0; i < 5; i++) {
                bindStatRow(layout, i,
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
            // Invalid stored JSON counts as not a favourite.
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
        // Resets the id to -1, then takes the first event flagged is_next.
        currentEventId2 = -1;
        AppDataStore store = AppDataStore.instance;
        if (store.getStaticData() != null) {
            final JSONArray events = store.getStaticData().optJSONArray("events");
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
        String expirationMessage = "";
        SpanFactory.startSpan("login");
        JSONObject jsonData;

        try {
            // An empty email selects the active account. Missing or undecodable credentials jump
            // to the catch and give "unknown".
            UserSettings userSettings = instance.findAccount(context, "");
            String username = CredentialCodec.decode(userSettings != null ? userSettings.email : "");
            String password = CredentialCodec.decode(userSettings != null ? userSettings.password : "");
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                throw new Exception();
            }

            // The flow comes from remote config as JSON: "client_id" and a "flow" array whose
            // entries are either step names run by runLoginStep or node objects posted to the
            // sign-in service.
            String val = instance.getRemoteConfig().getString("fplFlow");
            jsonData = new JSONObject(TextUtils.isEmpty(val) ? "{}" : val);
            JSONArray flowArray = jsonData.optJSONArray("flow");
            JSONArray flow = new JSONArray();

            if (TextUtils.isEmpty(securityPassCode) && TextUtils.isEmpty(twoFaAuthCode)) {
                csrfToken = "";
                this.loginData = new LoginData();
                for (int i = 0; i < flowArray.length(); i++) {  // Fresh: every login flow step
                    flow.put(flowArray.get(i));
                }
            } else {  // Step-up: resume from the step that takes the code
                boolean start = false;
                for (int i = 0; i < flowArray.length(); i++) {
                    Object next = flowArray.get(i);
                    // The resume point is the first entry whose text contains "VERIFY" when a 2FA
                    // code was given, or "passcode" when a security code was given. With flow
                    // [authorize, start, {login}, {VERIFY…}, resume, token], a 2FA code resumes at
                    // the VERIFY node.
                    if (!start && next.toString().contains(TextUtils.isEmpty(securityPassCode) ? "VERIFY" : "passcode")) {
                        start = true;
                    }
                    if (start) {
                        flow.put(next);
                    }
                }
            }

            // A step-up reuses the loginData left by the earlier attempt, so a fresh run must have
            // come first.
            this.loginData.mClientId = jsonData.optString("client_id");
            String previousNodeId = "";

            Object nodeObject;
            for (int i = 0; i < flow.length(); i++) {
                nodeObject = flow.get(i);
                if (nodeObject instanceof String) {
                    SpanFactory.logEvent((String) nodeObject);
                    String action = this.runLoginStep(this.loginData, (String) nodeObject);
                    // A "success" step stores the token without forcing a write and records
                    // success.
                    if (action != null && action.equalsIgnoreCase("success")) {
                        this.setAccessToken(this.loginData.mAccessToken, false);
                        accountStatus = "success";
                        this.loginData = null;
                    }
                } else if (nodeObject instanceof JSONObject) {
                    JSONObject nodeJson = (JSONObject) nodeObject;
                    // A node is posted only while an interaction id exists and no dvResponse has
                    // arrived, and only if it is the first node or its id matches the id the
                    // previous response returned. Other nodes are skipped.
                    if (!TextUtils.isEmpty(this.loginData.mInteractionId)
                            && TextUtils.isEmpty(this.loginData.mDvResponse)
                            && (TextUtils.isEmpty(previousNodeId) || nodeJson.optString("id").equalsIgnoreCase(previousNodeId))) {
                        JSONObject parameters = nodeJson.optJSONObject("parameters");
                        if (parameters != null) {
                            if (parameters.has("username")) {
                                parameters.put("username", username);
                            }
                            if (parameters.has("password")) {
                                parameters.put("password", password);
                            }
                            // The username and password fields are filled in when present, and a
                            // node that needs a code not given in this call is skipped.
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
                        SpanFactory.logEvent(nodeJson.optString("id"));

                        String a = nodeJson.toString();
                        MediaType type = null;
                        try {
                            type = MediaType.Companion.get("application/json; charset=utf-8");
                        } catch (IllegalArgumentException ignored) {
                        }
                        RequestBody body = RequestBody.create(a, type);
                        PremierAuthApi authApi = instance.getAccountApi();
                        LoginData data = this.loginData;
                        retrofit2.Response response = authApi
                                .postCustomHtmlTemplate(data.mCookies,
                                        data.mConnectionId,
                                        data.mInteractionId,
                                        data.mInteractionToken, body)
                                .execute();
                        if (!response.raw().isSuccessful()) {
                            // A rejected passcode node returns "" and leaves accountStatus
                            // unchanged.
                            if (parameters != null && parameters.has("passcode")) {
                                return "";
                            }
                            try {
                                ResponseBody errorBody = response.errorBody();
                                String errorPayload;
                                if (errorBody != null) {
                                    errorPayload = errorBody.string();
                                } else {
                                    errorPayload = "";
                                }
                                nodeJson.optString("id");
                                if (TextUtils.isEmpty(errorPayload)) {
                                    instance.lastError = new Exception("http " + response.raw().code() + " with no error body");
                                    accountStatus = "unknown";
                                    return "unknown";
                                }

                                jsonData = new JSONObject(errorPayload);
                                // An error from the userLookup capability means the email has no
                                // account.
                                if (jsonData.optString("capabilityName").equalsIgnoreCase("userLookup")) {
                                    accountStatus = "no_account";
                                    return "no_account";
                                }

                                // Errors that are not about invalid credentials become "unknown"
                                // and are logged with the node id; credential errors give "fail".
                                if (!isInvalidCredentialsError(jsonData.optString("message")) && !isInvalidCredentialsError(jsonData.optString("code"))) {
                                    String message = SpanFactory.extractError(jsonData);
                                    if (!TextUtils.isEmpty(message)) {
                                        SpanFactory.lastError = message;
                                    }
                                    StartupLogger.getInstance().log("http " + response.raw().code() + " on " + nodeJson.optString("id") + " " + message);
                                    instance.lastError = new Exception(
                                            "http " + response.raw().code() + (!TextUtils.isEmpty(message) ? " " + message : expirationMessage));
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
                        Object responseBody = response.body();
                        if (responseBody == null) {
                            instance.lastError = new Exception("http " + response.raw().code() + " with empty body on " + nodeJson.optString("id"));
                            accountStatus = "unknown";
                            return "unknown";
                        }

                        // The response carries the next node id, a dvResponse once the flow has
                        // finished, and updated interaction ids and cookies for the next post.
                        String payload = ((ResponseBody) responseBody).string();
                        jsonData = new JSONObject(payload);
                        previousNodeId = jsonData.optString("id");
                        StartupLogger.getInstance().logEvent("flow_returned_id", previousNodeId == null ? "" : previousNodeId);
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

                        this.loginData.mInteractionId = jsonData.optString("interactionId", this.loginData.mInteractionId);
                        this.loginData.mInteractionToken = jsonData.optString("interactionToken", this.loginData.mInteractionToken);
                        this.loginData.mCookies = AppUiUtils.extractCookies(response.raw());
                        String connectionId = jsonData.optString("connectionId");
                        if (!TextUtils.isEmpty(connectionId)) {
                            this.loginData.mConnectionId = connectionId;
                        }

                        // Without a dvResponse the page text decides the outcome: 2fa, verify,
                        // change_password, account_locked (keeping the lock's expiration message
                        // in csrfToken), guardian_approval, or an error for a returned node id the
                        // flow does not list. Otherwise the loop moves on to the next node.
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
                                csrfToken = expirationMessage;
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
        // Reaching the end returns whatever accountStatus holds: "success" when a token step
        // succeeded, or its earlier value otherwise.
        return accountStatus;
    }

    /**
     * Returns true at most once every "chatDataUpdate" hours, recording the time of the check.
     */
    public boolean isChatDataStale() {
        // chatDataUpdate 24 gives 86,400,000 ms. A true result saves the current time, so a second
        // call within the window returns false.
        long interval = getRemoteConfig().getLong("chatDataUpdate") * 3600000L;
        boolean isChatDataStale =
                System.currentTimeMillis() - cachePreferences.getLong("lastChatDataLoadedTime", 0L) > interval;
        if (isChatDataStale) {
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putLong("lastChatDataLoadedTime", System.currentTimeMillis());
            editor.apply();
        }
        return isChatDataStale;
    }

    /**
     * z also records the fetch time and persists the text; empty input is ignored.
     */
    public void setStaticFantasy(String s, boolean z) throws JSONException {
        if (TextUtils.isEmpty(s)) {
            new JSONException("setStaticFantasy").printStackTrace();
            return;
        }
        bootstrap = new JSONObject(s);
        if (z) {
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
            // The limit is maxFavs from remote config, so 10 favourites with maxFavs 10 already
            // count as full.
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
            // Uses the same maxFavs limit as leagues, so with maxFavs 10 the tenth team fills the
            // list.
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
        boolean changed = this.subscribed != state;
        subscribed = state;
        if (prefs != null) prefs.edit().putBoolean("subscribed", state).apply();
        if (analytics != null) analytics.setUserProperty("subscribed", state ? "yes" : "no");

        // Ad cleanup runs only on a change from subscribed to not subscribed. It is posted only to
        // a live BottomSheetActivity, never to one finishing or destroyed.
        if (changed && !state) {
            AdManager adManager = AdManager.getInstance();
            View adView = adManager.bannerContainer;
            if (adView != null) {
                Activity activity = AppUiUtils
                        .findActivity(adView.getContext());

                if (activity instanceof BottomSheetActivity && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new CleanupTask(adManager,
                            (BottomSheetActivity) activity, (byte) 14));
                }
            }
        }
        // isLoading is set and ads are refreshed on every call, not only when the state changes.
        isLoading = true;
        AdManager.getInstance().refresh();
    }

    /**
     * Returns the DisplayMode whose value matches the stored string, or the fallback.
     */
    public DisplayMode getEnumPreference(String key, DisplayMode fallback) {
        // A missing key gives null, which matches no mode and so yields the fallback.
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
            Snackbar bar = chatMonitor;
            if (bar != null) {
                boolean isCurrent;
                // The current-bar check is made by the bar's manager while holding its lock.
                isCurrent = bar.isShown();
                if (isCurrent) {
                    bar.dismiss();
                }
            }
            // The view is rendered through its drawing cache and copied into a new bitmap before
            // compressing; the cache is destroyed at the end.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            Bitmap drawingCache = view.getDrawingCache();
            File file = new File(main.getCacheDir(), "share.png");
            FileOutputStream stream = new FileOutputStream(file);
            if (Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight())
                    .compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                // The file is exposed through the "<package>.provider" FileProvider, and every app
                // able to receive the chooser intent is granted permission on the URI.
                Uri uri = FileProvider.getUriForFile(main, main.getPackageName() + ".provider", file);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The text joins the team name, manager name and gameweek name. includeLink adds a
                // view-team link ending in "/<teamId>-<gameweek>", for example "/123-5".
                String text = entry.optString("name") + " - " + entry.optString("player_first_name") + " "
                        + entry.optString("player_last_name") + "\nGameweek " + getGameweekName(gameweek)
                        + "\n\nFantasy Football Manager: https://app.example/";
                intent.putExtra("android.intent.extra.TEXT",
                        includeLink
                        ? text + "\nOpen team in app: https://" + main.getString(com.melvaria.ffm2.R.string.url_view_team)
                        + "/" + teamId + "-" + gameweek : text);
                Intent chooser = Intent.createChooser(intent,
                        main.getString(com.melvaria.ffm2.R.string.menu_share_team));
                for (ResolveInfo info : main.getPackageManager().queryIntentActivities(chooser, 65536)) {
                    main.grantUriPermission(info.activityInfo.packageName, uri, 1);
                }
                main.startActivity(chooser);
                logAnalyticsEvent(null, "share_team_image");
            }
            stream.close();
            view.destroyDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
            showSnackbarWithoutAction(main, main.getString(com.melvaria.ffm2.R.string.common_error_share_team), -1, true);
        }
    }

    /**
     * Returns the remote config, creating it on first use with its fetch settings and the
     * defaults read from the XML resource.
     */
    public RemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            try {
                // Returns null when the config component is not available, so callers must handle
                // null.
                remoteConfig = ((ConfigComponent) SessionManager2.getInstance().get(ConfigComponent.class)).get("firebase");
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return null;
            }

            // Fetch settings are a 30 s timeout and a minimum interval of 43200 s, applied on the
            // config's executor.
            ConfigSettings builder = new ConfigSettings((byte) 0);
            builder.fetchTimeoutSeconds = 30L;
            if (43200L >= 0L) {
                builder.minimumFetchInterval = 43200L;
            } else {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. "
                        + 43200L + " is an invalid argument");
            }
            ConfigSettings configSettings = new ConfigSettings();
            configSettings.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
            configSettings.minimumFetchInterval = builder.minimumFetchInterval;
            final RemoteConfig config = remoteConfig;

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
                    // Pull-parses the defaults XML. Event 1 ends the document, 2 opens a tag, 3
                    // closes one and 4 is text. Each <entry> collects the text of its <key> and
                    // <value> children, and an entry missing either is logged and dropped.
                    // <entry><key>a</key><value>1</value></entry> adds a = 1.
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
                            int hashCode = type.hashCode();
                            // The tag name is checked by hashCode and then by equals against "key"
                            // and "value"; text under any other tag is logged as unexpected.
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
            config2.setDefaults(hashMap);
        }

        return remoteConfig;
    }

    /**
     * Process start-up: opens the global file, restores the subscription flag and the active
     * account file, derives sizes from the stored unit, and creates notification channels. It then
     * sets padding, reads ffmLeagueData from the bundled defaults and creates the trust manager
     * that createRetrofit later installs.
     */
    public final void initialize(BaseApplication application) {
        initPrefs(application);

        boolean b = prefs.getBoolean("subscribed", false);

        subscribed = b;
        loadPreferences(application);

        cardUnit = prefs.getInt("height", 50);
        updateCardSizes();

        if (android.os.Build.VERSION.SDK_INT >= 26) {
            String name;
            String id;
            NotificationManager notificationManager_ = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel;
            ArrayList<NotificationChannel> arrayList = new ArrayList<NotificationChannel>();
            // Nine channels are checked. A channel is created only when missing or when its name
            // differs from the current string; recreating an existing id updates its name but
            // keeps the user's settings. league_chats is skipped when the chat status is 2.
            // Deadline and points get high importance, the rest default.
            for (int i = 0; i <= 8; i++) {
                name = "";
                id = "";
                switch (i) {
                    case 0:
                        name = application.getString(R.string.notification_channel_transfer_deadline);
                        id = "deadline";
                        break;
                    case 1:
                        name = application.getString(R.string.alerts_label_price);
                        id = "price";
                        break;
                    case 2:
                        name = application.getString(R.string.alerts_label_injury);
                        id = "injury";
                        break;
                    case 3:
                        name = application.getString(R.string.alerts_label_live_event);
                        id = "points";
                        break;
                    case 4:
                        name = application.getString(R.string.alerts_label_private_chats);
                        id = "private_chats";
                        break;
                    case 5:
                        name = application.getString(R.string.alerts_label_league_chats);
                        id = "league_chats";
                        if (ChatFragment.loadChatStatus() == 2) {
                            continue;
                        }
                        break;
                    case 6:
                        name = application.getString(R.string.alerts_label_friend_requests);
                        id = "friend_request";
                        break;
                    case 7:
                        name = application.getString(R.string.notification_channel_others);
                        id = "others";
                        break;
                    case 8:
                        name = application.getString(R.string.alerts_label_expected_price);
                        id = "expected_price";
                        break;
                }
                notificationChannel = notificationManager_.getNotificationChannel(id);

                if ((notificationChannel == null) || (!notificationChannel.getName().equals(name))) {
                    int importance = (i == 0) ? NotificationManager.IMPORTANCE_HIGH : (i == 3) ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel channel = new NotificationChannel(id, name, importance);
                    channel.enableLights(true);
                    channel.setLightColor(Color.GREEN);
                    channel.enableVibration(true);
                    arrayList.add(channel);
                }
            }
            notificationManager_.createNotificationChannels(arrayList);
        }

        padding = (int) AppUiUtils.dpToPx(application, 5);

        XmlPullParser parser;
        try {
            parser = application.getResources().getXml(R.xml.remote_config_defaults);
            int event = parser.getEventType();

            String sxz;
            while (event != XmlPullParser.END_DOCUMENT) {
                // Finds the text "ffmLeagueData", then parses the text after the next <value>
                // start tag as JSON into bootstrapData.
                if (event == XmlPullParser.TEXT && parser.getText().equals("ffmLeagueData")) {
                    //reached ffmLeagueData tag
                    while (event != XmlPullParser.END_DOCUMENT) {
                        if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                            parser.next();
                            sxz = parser.getText();

                            try {
                                bootstrapData = new JSONObject(sxz);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (bootstrapData == null)
                                    getMiscJson();
                            }
                            break;
                        }
                        event = parser.next();
                    }
                    break;
                }
                event = parser.next();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            trustManager = new AppTrustManager();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Lazy font scale from "font_size", default 1.0.
     */
    public final float getFontSize() {
        if (density == 0f) {
            float fontSize1;
            fontSize1 = prefs.getFloat("font_size", 1f);
            density = fontSize1;
        }
        return density;
    }

    /**
     * Lists every stored account with its name and decoded email. The active account shows a
     * selected icon and, except on the login screen, gets no row action. Other accounts get a
     * remove-icon button and a row handler that receives the account. Below the list come an add
     * row and, on the main screen with no fetch in progress, a logout row.
     */
    public final void showAccountsSheet(BottomSheetActivity activity) {
        LayoutInflater inflater1 = LayoutInflater.from(activity);
        LinearLayout rootView1 = (LinearLayout) inflater1.inflate(R.layout.bottomsheet, null);
        TextView textView = createCenteredTextView(activity);
        textView.setPadding(padding, padding, padding, padding << 1);
        textView.setText(activity.getString(R.string.common_accounts));
        ((LinearLayout) rootView1.findViewById(R.id.titleLayout)).addView(textView);

        LinearLayout bottom_drawer = rootView1.findViewById(R.id.bottom_drawer);

        for (String json : prefs.getStringSet("accounts", new HashSet<>())) {
            try {
                UserSettings account = UserSettings.fromJson(json);
                View child = LayoutInflater.from(activity).inflate(R.layout.account_item, bottom_drawer, false);
                bottom_drawer.addView(child);
                MaterialDivider divider = child.findViewById(R.id.divider);
                divider.setDividerColor(AppUiUtils.getDividerColor(activity));
                TextView account_text = ((TextView) child.findViewById(R.id.textView));
                account_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * 1.2f);
                StyledTextBuilder account_name = new StyledTextBuilder();
                account_name.appendStyled(account.userName, SpanFactory.primary());
                account_name.appendText("\n");
                account_name.appendStyled(CredentialCodec.decode(account.email), SpanFactory.relativeSize(0.8f));

                account_text.setText(account_name);

                ImageButton account_button = (ImageButton) child.findViewById(R.id.button);
                if (instance.getStoredEmail(activity).equals(account.email)) {
                    account_button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    account_button.setImageDrawable(AppUiUtils.getTintedDrawable(activity, R.drawable.ic_account_selected, positiveBgColorRes));
                } else {
                    Drawable selectedDrawable = activity.getDrawable(R.drawable.ic_account_remove);
                    selectedDrawable.setTint(activity.getColor(R.color.neutralTextColor));
                    account_button.setImageDrawable(selectedDrawable);
                    account_button.setOnClickListener(new ClickDispatcher(activity, account, child, (byte) 8));
                }

                // the active account is only selectable on the login screen
                if (!(activity instanceof ActivityLogin) && instance.getStoredEmail(activity).equals(account.email))
                    continue;

                child.setOnClickListener(new ActionClickListener2(activity, account, (byte) 13));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        MaterialDivider divider = new MaterialDivider(activity);
        divider.setDividerColor(AppUiUtils.getDividerColor(activity));
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.bottomMargin = padding << 1;
        divider.setLayoutParams(linearLayoutParams);
        bottom_drawer.addView(divider);

        View addBtn = createLabelView(activity, activity.getString(R.string.account_add), R.drawable.ic_account_add);
        rootView1.addView(addBtn);
        addBtn.setOnClickListener(new ActivityActionClickListener(activity, (byte) 5));

        if (activity instanceof ActivityMain && !instance.fetchInProgress) {
            View logoutBtn = createLabelView(activity, activity.getString(R.string.account_logout), R.drawable.ic_account_logout);
            rootView1.addView(logoutBtn);
            logoutBtn.setOnClickListener(new ActionClickListener2(this, activity, (byte) 14));
        }
        activity.showBottomSheet(rootView1);
    }

    /**
     * Action 1 appends a selected feed with url, name and optional tags. Action 2 removes the
     * first feed whose url matches case-insensitively. Action 3 renames that feed and replaces or
     * drops its tags. Any other action rewrites the list unchanged. Tags arrive as one comma
     * string: "news, transfers" becomes ["news","transfers"].
     */
    public final void saveCustomNewsFeed(int action, String link, String title, String tags) {
        try {
            JSONArray customNewsRss = getCustomNewsRss();
            if (action == 1) {
                JSONObject new_json = new JSONObject();
                new_json.put("url", link);
                new_json.put("name", title);
                new_json.put("selected", true);
                if (!TextUtils.isEmpty(tags))
                    new_json.put("tags", splitToJsonArray(tags));
                customNewsRss.put(new_json);
            } else if (action == 2 || action == 3) {
                for (int i = 0; i < customNewsRss.length(); i++) {
                    JSONObject json = customNewsRss.optJSONObject(i);
                    if (json.optString("url").equalsIgnoreCase(link)) {
                        if (action == 2) {
                            JSONArray removedArray = new JSONArray();
                            try {
                                for (int j = 0, length = customNewsRss.length(); j < length; j++) {
                                    if (j != i) removedArray.put(customNewsRss.get(j));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            customNewsRss = removedArray;
                            break;
                        } else if (action == 3) {
                            json.put("name", title);
                            if (TextUtils.isEmpty(tags))
                                json.remove("tags");
                            else
                                json.put("tags", splitToJsonArray(tags));
                            break;
                        }
                    }
                }
            }
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("CustomNewsRssJson", customNewsRss.toString());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //
    //
    // FIXTURES
    //
    //

    public final void refreshFutureFixtures() {
        AppDataStore store = AppDataStore.instance;
        try {
            if (store.getCurrentEventId() == store.getEventCount()) {
                elementsArray = new JSONArray();
                SharedPreferences.Editor editor = cachePreferences.edit();
                editor.putString("FutureFixtures", elementsArray.toString());
                editor.apply();
                return;
            }
            retrofit2.Response futureFixtures = store.getApiService().getFutureFixtures().execute();
            if (!futureFixtures.raw().isSuccessful()) {
                ResponseBody body = futureFixtures.errorBody();
                if (body != null && body.string().contains("updated")) {
                    return;
                }
            }
            elementsArray = AppUiUtils.groupByEvent(new JSONArray(((ResponseBody) futureFixtures.body()).string()));
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("FutureFixtures", elementsArray.toString());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
            store.lastError = e;
            store.reportError();
        }
    }

    /**
     * Stores {leagueType, leagueName} under "f"+id and, while chat is active, mirrors it to the
     * remote favoriteLeagues node.
     */
    public final void saveFavouriteLeague(String type, String leagueType, String leagueName) {
        try {
            JSONObject fav_json = new JSONObject(getFavouriteLeagues());
            JSONObject fav_data = new JSONObject();
            fav_data.put("leagueType", leagueType);
            fav_data.put("leagueName", leagueName);
            fav_json.put("f" + type, fav_data);

            String s = fav_json.toString();
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("favourite_leagues", s);
            editor.apply();
            if (ChatFragment.isStatusActive()) {
                ChatFavoriteLeague chatFavoriteLeague = new ChatFavoriteLeague();
                chatFavoriteLeague.leagueType = leagueType;
                chatFavoriteLeague.leagueName = leagueName;
                ChatFragment.getDatabase().child("favoriteLeagues").child(ChatFragment.currentUserId).child("f" + type).setValue(chatFavoriteLeague)
                        .addOnSuccessListener(new LogTaskListener((byte) 25))
                        .addOnFailureListener(new LogTaskListener((byte) 26));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy: parses "FutureFixtures", default "[]". Invalid JSON leaves the field null.
     */
    public final JSONArray getFutureFixtures() {
        try {
            if (elementsArray == null) {
                String stringValue = cachePreferences.getString("FutureFixtures", "[]");
                if (!TextUtils.isEmpty(stringValue)) {
                    elementsArray = new JSONArray(stringValue);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return elementsArray;
    }

    /**
     * Loads the sample team named by guestTeamId and keeps it in memory only, without saving it to
     * the account file. Static data must load now or already be cached.
     */
    public final void loadGuestTeam() throws Exception {
        String guestTeamId = getGuestTeamId();
        if (TextUtils.isEmpty(guestTeamId)) {
            throw new Exception("guestTeamId is not set");
        }
        if (!fetchBootstrap() && getStaticData() == null) {
            throw new Exception("bootstrap-static could not be loaded");
        }
        retrofit2.Response response = getApiService().getMyTeam(getAccessToken(), guestTeamId).execute();
        String string = ((ResponseBody) response.body()).string();
        setEntry(string, false);
        entryId = guestTeamId;
        teamName = getEntry().optString("name");
        playerName = getEntry().optString("player_first_name") + " " + getEntry().optString("player_last_name");
    }

    /**
     * Shows the dialog only while its activity is alive, since showing on a finishing or destroyed
     * activity's window throws. Shown dialogs are tracked for dismissDialogs.
     */
    public final void showDialog(AppDialog dialog) {
        Activity activity = AppUiUtils.findActivity(dialog.getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
        openDialogs.add(dialog);
    }

    /**
     * Stores {teamName, userName} under "f"+id and, while chat is active, mirrors it to the remote
     * favoriteTeams node.
     */
    public final void saveFavouriteTeam(String entryId, String teamName, String playerName) {
        try {
            JSONObject fav_json = new JSONObject(getFavouriteTeams());
            JSONObject fav_data = new JSONObject();
            fav_data.put("teamName", teamName);
            fav_data.put("userName", playerName);
            fav_json.put("f" + entryId, fav_data);

            String s = fav_json.toString();
            SharedPreferences.Editor editor = cachePreferences.edit();
            editor.putString("favourite_teams", s);
            editor.apply();
            if (ChatFragment.isStatusActive()) {
                ChatFavoriteTeam chatFavoriteTeam = new ChatFavoriteTeam();
                chatFavoriteTeam.teamName = teamName;
                chatFavoriteTeam.userName = playerName;
                ChatFragment.getDatabase().child("favoriteTeams").child(ChatFragment.currentUserId).child("f" + entryId).setValue(chatFavoriteTeam)
                        .addOnSuccessListener(new LogTaskListener((byte) 19))
                        .addOnFailureListener(new LogTaskListener((byte) 20));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connection-problem dialog with an OK button and a report button. The report button's
     * long-press handler is attached after showing, because getButton returns null until the
     * dialog is shown.
     */
    public final AppDialog createConnectionErrorDialog(Context context, DialogInterface.OnClickListener neutralListener) {
        AppDialog dialog = new DialogBuilder(context).create();
        dialog.setTitle(context.getString(R.string.common_connection_problem_title));
        dialog.setMessage(context.getString(R.string.common_try_again_later));
        DialogInterface.OnClickListener okListener = neutralListener == null ? new DialogButtonListener((byte) 24) : neutralListener;
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, dialog.getContext().getString(R.string.common_button_ok), neutralListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(R.string.common_button_report_issue), new DialogClickHandler2(this, okListener, (byte) 2));
        instance.showDialog(dialog);
        Button reportBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (reportBtn != null)
            reportBtn.setOnLongClickListener(new LongClickHandler(this, context, (byte) 3));
        return dialog;
    }

    /**
     * Restores last_accessed and opens that account's file.
     */
    public final void loadPreferences(Context context) {
        lastAccessed = prefs.getString("last_accessed", "");
        SharedPreferences sharedPreferences = context.getSharedPreferences(lastAccessed + ".localPrefs", 0);
        cachePreferences = sharedPreferences;
        // The news screens read the account's file as preferences.
        preferences = sharedPreferences;
    }

    /**
     * The checkbox starts from the flag stored under key, default checked. The chat key selects
     * the chat text, and any other key the news text. A null extra gives an OK button and any
     * other value Proceed; DisclaimerClickListener receives the key, box and extra.
     */
    public final void showDisclaimer(Context context, String extra, String key) {
        AppDialog dialog = new DialogBuilder(context).create();
        dialog.setTitle(context.getString(R.string.common_disclaimer_title));
        View disclaimerView = LayoutInflater.from(context).inflate(R.layout.news_disclaimer, null);
        dialog.setView(disclaimerView);
        CheckBox checkBox = disclaimerView.findViewById(R.id.checkBox);
        checkBox.setChecked(prefs.getBoolean(key, true));
        TextView textView = disclaimerView.findViewById(R.id.message);
        textView.setText(key.equalsIgnoreCase("chat_disclaimer_dont_show_again") ? R.string.chat_disclaimer : R.string.news_disclaimer);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(extra == null ? R.string.common_button_ok : R.string.common_button_proceed), new DisclaimerClickListener(this, key, checkBox, extra, context));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(R.string.common_button_cancel), new DialogButtonListener((byte) 27));
        instance.showDialog(dialog);
    }

    /**
     * Saves new static data and recomputes every value derived from it: teams, next and current
     * event ids, the event count (38 when no events array exists) and the next deadline.
     */
    public final void parseBootstrap(String json) throws JSONException {
        AppDataStore store = AppDataStore.instance;
        store.setStaticFantasy(json, true);
        store.cachedEventsArray = store.getStaticData().optJSONArray("teams");
        findNextEventId();
        loadCurrentEvent();
        eventCount = 38;
        if (store.getStaticData() != null) {
            JSONArray events = store.getStaticData().optJSONArray("events");
            if (events != null) {
                eventCount = events.length();
            }
        }
        // getNextEventId() is treated as a 1-based event number and must lie between 1 and the
        // event count. For example, 5 reads events[4].deadline_time, while 0 or 39 of 38 leaves
        // deadlineTime unchanged.
        if (store.getNextEventId() > 0 && store.getNextEventId() <= store.getEventCount()) {
            store.deadlineTime = store.getStaticData().optJSONArray("events").optJSONObject(store.getNextEventId() - 1).optString("deadline_time");
        }
    }

    /**
     * Replaces the stored account that has the same email, or adds a new one. The set is copied
     * because a set returned by getStringSet must not be modified. Breaking right after the remove
     * keeps the iteration valid.
     */
    public final void saveAccount(UserSettings userSettings) {
        Set<String> accounts = prefs.getStringSet("accounts", new HashSet<>());
        HashSet<String> filtered = new HashSet<>(accounts);
        for (String storedAccount : filtered) {
            try {
                UserSettings existing = UserSettings.fromJson(storedAccount);
                if (userSettings.email.equals(existing.email)) {
                    filtered.remove(storedAccount);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        filtered.add(userSettings.toJSON().toString());
        prefs.edit().putStringSet("accounts", filtered).apply();
    }

    /**
     * The guestTeamId config value, trimmed, or "" on failure.
     */
    public final String getGuestTeamId() {
        try {
            String guestTeamId1 = getRemoteConfig().getString("guestTeamId");
            return guestTeamId1.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The season the guest data on this device was loaded for ("" when none is stored).
    public final String getStoredSeason() {
        return cachePreferences == null ? "" : cachePreferences.getString("season", "");
    }

    // The season the remote config names (plCompSeasonId), as text.
    public final String getCurrentSeason() {
        return String.valueOf((int) getRemoteConfig().getNumber("plCompSeasonId"));
    }

    // Writes the pending preference edits of both files before another screen reads them.
    public final void flushPreferences() {
        // A synchronous commit of an empty edit waits until earlier apply() writes have finished.
        if (prefs != null) {
            prefs.edit().commit();
        }
        if (cachePreferences != null) {
            cachePreferences.edit().commit();
        }
    }

    /**
     * Downloads the static data, parses it and refreshes future fixtures. It returns false, with
     * lastError set, on any failure.
     */
    public final boolean fetchBootstrap() {
        try {
            retrofit2.Response response = instance.getApiService().getBootstrapStatic().execute();
            ResponseBody data = (ResponseBody) response.body();
            parseBootstrap(data.string());
            refreshFutureFixtures();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            lastError = e;
            return false;
        }
    }

    //
    //
    // LAYOUT SIZE
    //
    //

    public final int getScaledHeight() {
        if (cardUnit == 0) {
            cardUnit = prefs.getInt("height", 50);
            updateCardSizes();
        }
        return (int) (cardUnit * getFontSize());
    }

    /**
     * Chip states of the current entry, one per chip name; reset clears them.
     */
    public final ArrayList<ChipInfo2> chips = new ArrayList<>();

    /**
     * Replaces the chip with the same name in place, keeping the order, or appends it.
     */
    public final void upsertChip(ChipInfo2 chipInfo) {
        for (int i = 0; i < chips.size(); ++i) {
            if (chips.get(i).chipName.equals(chipInfo.chipName)) {
                chips.set(i, chipInfo);
                return;
            }
        }
        chips.add(chipInfo);
    }

    /**
     * Records lastError unless an IOException in its chain marks it as a network error before data
     * has loaded. Once dataLoaded is true, every error is recorded.
     */
    public final void reportError() {
        if (lastError != null
                && (dataLoaded || !isCausedBy(lastError, IOException.class))) {
            StartupLogger.getInstance().recordException(lastError);
        }
    }

    /**
     * Runs one named login step and updates loginInfo. It returns "success" after a token step and
     * null otherwise, and throws when a call fails.
     */
    public final String runLoginStep(LoginData loginInfo, String step) throws Exception {
            if (step.equalsIgnoreCase("authorize") || step.equalsIgnoreCase("authorize_manage_account") || step.equalsIgnoreCase("authorize_delete_account")) {
                retrofit2.Response response;

                    switch (step) {
                        case "authorize_delete_account":
                            response = getAccountApi().logout("YOUR_APP_ID", loginInfo.mAccessToken.replaceAll("Bearer ", "")).execute();
                            break;
                        case "authorize_manage_account":
                            response = getAccountApi().authorize(loginInfo.mClientId).execute();
                            break;
                        case "authorize":
                            {
                                PremierAuthApi accountApi = getAccountApi();
                                String clientId = loginInfo.mClientId;
                                // PKCE: random URL-safe state and an S256 challenge of the stored code verifier
                                byte[] stateBytes = new byte[32];
                                new SecureRandom().nextBytes(stateBytes);
                                String state = Base64.encodeToString(stateBytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                                String codeVerifier = loginInfo.mCodeVerifier;
                                // The challenge is the SHA-256 of the stored code verifier in
                                // URL-safe Base64 without padding or wrapping. The token step
                                // later sends the verifier itself, so mCodeVerifier must be set
                                // before this step.
                                response = accountApi.authorizePkce(clientId, state,
                                        Base64.encodeToString(MessageDigest.getInstance("SHA-256")
                                        .digest(codeVerifier.getBytes(StandardCharsets.US_ASCII)), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)).execute();
                                break;
                            }
                        default:
                            response = null;
                            break;
                    }

                    if (response != null && response.raw().isSuccessful() && response.body() != null) {
                        String resp = ((ResponseBody) response.body()).string();
                        // 2. Extract JS object value from template string
                        String patternSkProps = "var\\s+skProps\\s*=\\s*(\\{.*?\\})\\s*var\\s+skLoadingProps";
                        Pattern p = Pattern.compile(patternSkProps, Pattern.DOTALL);
                        Matcher m = p.matcher(resp);

                        // The skProps object supplies the access token, policy id and company id
                        // that the start step needs; no match leaves them unchanged.
                        if (m.find()) {
                            String result = m.group(1);
                            JSONObject parsedConfig = new JSONObject(result);
                            loginInfo.mAccessToken= parsedConfig.optString("accessToken");
                            loginInfo.mPolicyId= parsedConfig.optString("policyId");
                            loginInfo.mCompanyId= parsedConfig.optString("companyId");
                        }

                        // The hidden state input is kept for the resume step.
                        p = Pattern.compile(
                                "<input[^>]+name=[\"']state[\"'][^>]+value=[\"']([^\"']+)[\"']",
                                Pattern.CASE_INSENSITIVE
                        );
                        m = p.matcher(resp);

                        if (m.find()) {
                            loginInfo.mStateValue = m.group(1);
                        }
                        return null;
                    }
                throw new Exception(step + " failed: " + getResponseErrorMessage(response));
            } else if (step.equalsIgnoreCase("start")) {
                // Starts the sign-in policy and keeps the interaction ids and cookies that the
                // node posts send.
                retrofit2.Response response = getAccountApi().startPolicy(loginInfo.mPolicyId, "Bearer " + loginInfo.mAccessToken).execute();
                if (!response.raw().isSuccessful() || response.body() == null) {
                    throw new Exception(step + " failed: " + getResponseErrorMessage(response));
                }

                String resp = ((ResponseBody) response.body()).string();
                JSONObject parsedConfig = new JSONObject(resp);
                String newConnId = parsedConfig.optString("connectionId");
                if (!TextUtils.isEmpty(newConnId)) {
                    loginInfo.mConnectionId = newConnId;
                }
                loginInfo.mInteractionId = parsedConfig.optString("interactionId");
                loginInfo.mInteractionToken = parsedConfig.optString("interactionToken");
                loginInfo.mCookies = AppUiUtils.extractCookies(response.raw());
            } else if (step.equalsIgnoreCase("resume") && !TextUtils.isEmpty(loginInfo.mInteractionId)) {
                // resume posts dvResponse and state. The code is read from the query of the last
                // request URL after redirects, so "?code=abc&state=x" sets mCode to "abc". Errors
                // list only the parameter names, plus any error or error_description pairs.
                HashMap<String, String> fields = new HashMap<>();
                fields.put("dvResponse", loginInfo.mDvResponse);
                fields.put("state", loginInfo.mStateValue);
                retrofit2.Response response = getAccountApi().resume(loginInfo.mCookies, fields).execute();
                Response rawResp = response.raw();
                int statusCode = rawResp.code();
                String loc = rawResp.request().url().toString();
                URI redirectUri = new URI(loc);
                String query = redirectUri.getQuery();

                if (TextUtils.isEmpty(query)) {
                    redirectUri.getHost();
                    redirectUri.getPath();
                    throw new Exception(step + " failed: no query in redirect url, http " + statusCode);
                }

                StringBuilder paramsOut = new StringBuilder();
                String errorParams = "";
                String[] lines = query.split("&");
                for (String param : lines) {
                    if (param.startsWith("code=")) loginInfo.mCode = param.substring(5);
                    int equalPos = param.indexOf('=');
                    String name = equalPos > 0 ? param.substring(0, equalPos) : param;
                    paramsOut.append(paramsOut.length() == 0 ? "" : ",").append(name);
                    if (name.equals("error") || name.equals("error_description")) {
                        errorParams = errorParams + " " + param;
                    }
                }
                if (TextUtils.isEmpty(loginInfo.mCode))
                    throw new Exception(step + " failed: no code in redirect url, http " + statusCode + ", params=[" + paramsOut + "]" + errorParams);
            } else if (!TextUtils.isEmpty(loginInfo.mInteractionId) && (step.equalsIgnoreCase("token") || step.equalsIgnoreCase("token_manage") || step.equalsIgnoreCase("token_refresh"))) {
                // Token steps require an interaction id. "token" exchanges the code along with the
                // verifier, "token_manage" exchanges the code and keeps the refresh token, and
                // "token_refresh" uses the stored refresh token. Each one stores "Bearer " plus
                // access_token.
                HashMap<String, String> fields = new HashMap<>();
                if (step.equalsIgnoreCase("token")) {
                    fields.put("grant_type", "authorization_code");
                    fields.put("code", loginInfo.mCode);
                    fields.put("redirect_uri", "https://fantasy.premierleague.com/");
                    fields.put("code_verifier", loginInfo.mCodeVerifier);
                    fields.put("client_id", loginInfo.mClientId);
                } else if (step.equalsIgnoreCase("token_manage")) {
                    fields.put("grant_type", "authorization_code");
                    fields.put("code", loginInfo.mCode);
                    fields.put("redirect_uri", "https://www.premierleague.com/en/settings/personal-details");
                    fields.put("client_id", loginInfo.mClientId);
                } else if (step.equalsIgnoreCase("token_refresh")) {
                    fields.put("grant_type", "refresh_token");
                    fields.put("refresh_token", loginInfo.mRefreshToken);
                    fields.put("client_id", loginInfo.mClientId);
                }
                retrofit2.Response response = getAccountApi().requestToken(fields).execute();
                if (!response.raw().isSuccessful() || response.body() == null) {
                    throw new Exception(step + " failed: " + getResponseErrorMessage(response));
                }

                String resp = ((ResponseBody) response.body()).string();
                JSONObject parsedConfig = new JSONObject(resp);
                loginInfo.mAccessToken = "Bearer " + parsedConfig.optString("access_token");
                if (step.equalsIgnoreCase("token_manage"))
                    loginInfo.mRefreshToken = (parsedConfig.optString("refresh_token"));
                return "success";
            }
        return null;
    }



    /**
     * Asks cloud storage for the download URL of assets/<assetId>; the success listener receives
     * the preference key, file name, config key and version key.
     */
    public final void downloadAsset(BottomSheetActivity activity, String assetId, String s3Url, String destinationPath, String reqName, String userType) {
        CloudStorage.getInstance().getReference().child("assets").child(assetId).getDownloadUrl()
                .addOnSuccessListener(new TaskSuccessListener(this, activity, s3Url, destinationPath, reqName, userType, (byte) 1))
                .addOnFailureListener(new LogTaskListener((byte) 18));
    }

    /**
     * Shows one snackbar on topLayout, or on the content view when that is missing. Nothing shows
     * while isEnabled is set by an earlier action snackbar. Error bars use the error-container
     * colors. With a listener, the bar gets SnackbarBehavior and the action label, if any, and
     * isEnabled is set. Without a listener it gets a plain swipe behavior.
     */
    public final void showSnackbar(final Context context, final String message, final int duration, final String aLabel, final OnClickAction onClickListener, final boolean isError) {
        try {
            if (!isEnabled) {
                View contentView = null;
                try {
                    contentView =   ((Activity) context).findViewById(R.id.topLayout);
                    if (contentView == null) {
                        contentView =  ((Activity) context).findViewById(android.R.id.content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contentView =  ((Activity) context).findViewById(android.R.id.content);
                }
                chatMonitor = Snackbar.make(contentView, message, duration);
                Snackbar.SnackbarLayout monSnackView = (Snackbar.SnackbarLayout) chatMonitor.getView();
                ((SnackbarContentLayout) monSnackView.getChildAt(0)).getMessageView().setMaxLines(5);

                if (isError){
                    int monBgColor = MaterialColors.getColor(context, R.attr.colorErrorContainer, "Helper.getAttrColor");
                    ColorStateList colorBg = ColorStateList.valueOf(monBgColor);
                    chatMonitor.getView().setBackgroundTintList(colorBg);

                    int monTxtColor = MaterialColors.getColor(context,
                            R.attr.colorOnErrorContainer, "Helper.getAttrColor");
                    ((SnackbarContentLayout) monSnackView.getChildAt(0)).getMessageView().setTextColor(monTxtColor);
                }

                if (onClickListener != null) {
                    chatMonitor.setBehavior(new SnackbarBehavior());
                    isEnabled = true;

                    final Snackbar snackbar = chatMonitor;
                    ActionClickListener2 actionListener = new ActionClickListener2(this, onClickListener, (byte) 16);
                    Button actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
                    if (!TextUtils.isEmpty(aLabel)) {
                        // The bar runs the listener on a tap of its action and is then dismissed.
                        snackbar.setAction(aLabel, actionListener);
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText(aLabel);
                    } else {
                        actionView.setVisibility(View.GONE);
                        actionView.setOnClickListener(null);
                        snackbar.setAction(null, null);
                    }
                    int actionTxtColor;
                    if (isError){
                        actionTxtColor = actionColorRes;
                        actionTxtColor = context.getColor(actionTxtColor);
                    }else {
                        actionTxtColor = MaterialColors.getColor(context,R.attr.colorPrimaryContainer, "Helper.getAttrColor");
                    }

                    ((SnackbarContentLayout) monSnackView.getChildAt(0)).getActionView().setTextColor(actionTxtColor);
                } else {
                    BaseTransientBottomBar.Behavior behavior = new BaseTransientBottomBar.Behavior();
                    behavior.setSwipeDirection(0x2);
                    chatMonitor.setBehavior(behavior);
                }
                try {//Resolve soft-navbar
                    chatMonitor.setGestureInsetBottomIgnored(true);

                    ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) monSnackView.getLayoutParams();
                    PlayServicesHelper.getInstance();
                    int softBarHeight = PlayServicesHelper.hasSoftNavigationBar(context) ? PlayServicesHelper.getInstance().getSoftNavigationBarHeight((Activity) context) : 0;
                    // With a soft navigation bar, the bottom margin is its height minus the stored
                    // bottom inset plus 8 dp: 48 − 48 + 16 = 16 px at density 2. Without one it is
                    // 8 dp.
                    l.bottomMargin = (int) ((softBarHeight == 0 ? 0 : softBarHeight - this.currentState.bottom) + AppUiUtils.dpToPx(context,8));
                    monSnackView.setLayoutParams(l);
                }catch (Exception e){}

                chatMonitor.show();
            }
        } catch (Exception q) {
            q.printStackTrace();
            // On failure a toast shows instead: short for a duration of -1, long otherwise.
            Toast.makeText(context, message, duration == -1 ? 0 : 0x1).show();
        }

    }

    /**
     * Loads last_accessed if needed. When none is stored, it makes the first parseable account
     * from the set active; the order of a set is unspecified.
     */
    public final String getStoredEmail(Context context) {
        if (this.lastAccessed == null || lastAccessed.isEmpty()) {
            loadPreferences(context);
        }
        if (TextUtils.isEmpty(lastAccessed)) {
            for (String json : prefs.getStringSet("accounts", new HashSet<>())) {
                try {
                    setLastAccessed(context, UserSettings.fromJson(json).email);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return this.lastAccessed;
    }


    public final void showSnackbarWithoutAction(final Context context, final String message, final int duration, boolean isError) {
        showSnackbar(context,message,duration,null,null,isError);
    }

    /**
     * Lazy: the length of the events array, or 38 when it is missing.
     */
    public final int getEventCount() {
        if (this.eventCount == -1) {
            this.eventCount = 38;
            if (AppDataStore.instance.getStaticData() != null) {
                JSONArray eventsArray = AppDataStore.instance.getStaticData().optJSONArray("events");
                if (eventsArray != null) {
                    this.eventCount = eventsArray.length();
                }
            }
        }
        return this.eventCount;
    }

    /**
     * Shows the dialog that matches accountStatus and returns whether one was shown. The keywords
     * are tested with contains in a fixed order, so the first listed match wins. The last case
     * covers an entry id of "null" and asks the user to pick a squad first.
     */
    public final boolean showLoginErrorDialog(BottomSheetActivity bj) {
        boolean isDialogShown = false;
        if (this.accountStatus.contains("unknown")) {
            AppDataStore.instance.createConnectionErrorDialog(bj, null);
            isDialogShown = true;
        } else if (this.accountStatus.contains("account_deleted")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_account_deleted_title));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 29));
            alertDialog.setMessage(bj.getString(R.string.login_message_account_deleted));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_register_account), new DialogButtonListener((byte) 6));
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("account_locked")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_account_locked_title));
            String msg = bj.getString(R.string.login_message_account_locked);
            if (!TextUtils.isEmpty(this.csrfToken)) msg += "\n\n" + this.csrfToken;
            alertDialog.setMessage(msg);
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 9));
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, alertDialog.getContext().getString(R.string.login_button_forgot_password), new DialogButtonListener((byte) 10));
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("guardian_approval")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_guardian_approval_title));
            alertDialog.setMessage(bj.getString(R.string.login_message_guardian_approval));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 11));
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("no_account")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_failed_title));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 12));
            alertDialog.setMessage(bj.getString(R.string.login_error_no_account));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_register_account), new DialogButtonListener((byte) 13));
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("fail")) {
            this.failedLoginCount++;
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_failed_title));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 14));
            // From the third failure on, the negative button offers clearing app data; the first
            // and second failures offer registering.
            if (this.failedLoginCount >= 3) {
                alertDialog.setMessage(bj.getString(R.string.login_error_incorrect_credentials_clear_data));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_clear_app_data), new ClearDataListener(bj, (byte) 2));
            } else {
                alertDialog.setMessage(bj.getString(R.string.login_error_incorrect_credentials_register));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_register_account), new DialogButtonListener((byte) 15));
            }
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, alertDialog.getContext().getString(R.string.login_button_forgot_password), new DialogButtonListener((byte) 0));
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("game-finished")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setMessage(bj.getString(R.string.season_finished_message));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 1));
            addChatOption(bj, alertDialog, false);
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("maintenance")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setMessage(bj.getString(R.string.login_message_maintenance));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 2));
            addChatOption(bj, alertDialog, true);
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("update")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            boolean deadlinePassedNotice = AppDataStore.instance.getRemoteConfig().getBoolean("showDeadlinePassed");
            if (deadlinePassedNotice) {
                alertDialog.setTitle(bj.getString(R.string.common_deadline_passed_title));
                alertDialog.setMessage(bj.getString(R.string.common_game_updating_message));
            } else {
                alertDialog.setTitle(bj.getString(R.string.common_game_updating_title));
                alertDialog.setMessage(bj.getString(R.string.common_try_again_later_scores));
            }
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 3));
            addChatOption(bj, alertDialog, true);
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("holding")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setMessage(alertDialog.getContext().getString(R.string.login_dialog_maintenance_message));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 4));
            addChatOption(bj, alertDialog, true);
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("verify")) {
            // Verification code dialog
            final AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setCancelable(false);
            View popUpView = LayoutInflater.from(bj).inflate(R.layout.popup_verify, null);
            final TextInputLayout codeTil = popUpView.findViewById(R.id.codeTextInputLayout);
            final TextInputEditText codeTxt = popUpView.findViewById(R.id.codeEditText);
            popUpView.findViewById(R.id.continueBtn).setOnClickListener(new ClickActionHandler(codeTxt, codeTil, bj, alertDialog, (byte) 3));
            popUpView.findViewById(R.id.resendBtn).setOnClickListener(new ResendListener(this, bj, codeTil,(byte) 9));
            alertDialog.setView(popUpView);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_cancel), new DialogButtonListener((byte) 5));

            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("2fa")) {
            // 2FA dialog
            showTwoFactorDialog(bj, false,null, new TwoFactorListener( bj,(byte) 4));
            isDialogShown = true;
        } else if (this.accountStatus.contains("change_password")) {
            final AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setCancelable(false);
            View popUpView= LayoutInflater.from(bj).inflate(R.layout.popup_changepass, null);
            final TextInputLayout inputLayout1=popUpView.findViewById(R.id.textInputLayout1);
            final TextInputEditText editText1 = popUpView.findViewById(R.id.editText1);
            final TextInputLayout inputLayout2=popUpView.findViewById(R.id.textInputLayout2);
            final TextInputEditText editText2= popUpView.findViewById(R.id.editText2);
            popUpView.findViewById(R.id.submitButton).setOnClickListener(new ClickHandler(this,bj, inputLayout1, inputLayout2, editText1,  editText2, alertDialog, (byte) 0));

            alertDialog.setView(popUpView);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_cancel), new DialogButtonListener((byte) 7));
            AppDataStore.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.entryId != null && this.entryId.equalsIgnoreCase("null")) {
            AppDialog builder = new AppDialogBuilder(bj).create();
            builder.setMessage(bj.getString(R.string.common_select_squad_first));
            builder.setButton(DialogInterface.BUTTON_NEUTRAL, builder.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 8));
            builder.setCancelable(false);
            AppDataStore.instance.showDialog(builder);
            isDialogShown = true;
        }
        return isDialogShown;
    }

    // Returns true when the remote version is newer than both the bundled and the stored one;
    // when the bundled file is newer, it is loaded and its version stored instead.
    public final boolean checkJsonVersion(BottomSheetActivity activity, String configKey, int localVersionRes, String versionPrefKey,
            String jsonPrefKey, String fileName) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("prefs", 0);
        int remoteVersion = (int) getRemoteConfig().getLong(configKey);
        int localVersion = activity.getResources().getInteger(localVersionRes);
        int storedVersion = sharedPreferences.getInt(versionPrefKey, 1);
        // Remote 5, bundled 4 and stored 3 means a download is needed. Remote 3, bundled 4 and
        // stored 2 caches the bundled asset and stores 4.
        if (remoteVersion > localVersion && remoteVersion > storedVersion) {
            return true;
        }
        if (localVersion > remoteVersion && localVersion > storedVersion) {
            loadAndCacheAsset(activity, null, jsonPrefKey, fileName);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(versionPrefKey, localVersion);
            editor.apply();
        }
        return false;
    }

    /**
     * Opens the subscription offer: once the billing client has the packages, they are shown
     * with their prices in the screen's bottom sheet.
     */
    public final void scheduleLoad(Context context) {
        // The context must belong to a BottomSheetActivity, or the cast fails.
        BottomSheetActivity activity = (BottomSheetActivity) AppUiUtils.findActivity(context);
        Purchases.getShared().getOfferings().addOnSuccessListener(new OfferSheet(activity));
    }

    /**
     * Subscribes to "all-users" again only when more than 864000000 ms have passed since
     * lastAllTopicUpdateTime; TopicUpdateListener handles the result.
     */
    public final void subscribeAllUsersTopic() {
        long lastUpdate = prefs.getLong("lastAllTopicUpdateTime", 0L);
        if (System.currentTimeMillis() - lastUpdate > 864000000L) {
            FirebaseMessaging.c().subscribeToTopic("all-users")
                    .addOnCompleteListener(new TopicUpdateListener(this));
        }
    }

    /**
     * Uses the same keyword order as showLoginErrorDialog; a "null" entry id gives "no_squad", and
     * anything else "other".
     */
    public final String getLoginFailureReason() {
        String[] reasons = {"unknown", "account_deleted", "account_locked", "guardian_approval", "no_account", "fail",
                "game-finished", "maintenance", "update", "holding", "verify", "2fa", "change_password"};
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

    /**
     * Sets the theme from select_theme, then resolves each color attribute to its resource id and
     * stores it in the static fields the view helpers read, so it must run before views are built.
     * One TypedValue is reused, so each id is read right after its resolveAttribute call. Finally
     * it sets the bar icons and the content background.
     */
    public final void applyTheme(Activity activity) {
        selectedTheme = prefs.getInt("select_theme", 0);
        int themeRes = 0;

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

        TypedValue typedValue = new TypedValue();

        activity.getTheme().resolveAttribute(R.attr.colorSurface, typedValue, true);
        surfaceColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorSurfaceContainerHighest, typedValue, true);
        surfaceContainerHighestColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorSecondaryContainer, typedValue, true);
        secondaryContainerColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorOnSecondaryContainer, typedValue, true);
        onSecondaryContainerColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        accentColor = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorOnSurface, typedValue, true);
        actionColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorOutline, typedValue, true);
        outlineColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.positiveTextColor, typedValue, true);
        positiveTextColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.negativeTextColor, typedValue, true);
        negativeTextColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.positiveBGColor, typedValue, true);
        positiveBgColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.negativeBGColor, typedValue, true);
        negativeBgColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.teamDiff3Color, typedValue, true);
        teamDiff3ColorRes = typedValue.resourceId;

        activity.getTheme().resolveAttribute(R.attr.colorSurfaceContainer, typedValue, true);
        surfaceContainerColorRes = typedValue.resourceId;

        setSystemBarsAppearance(activity, null);

        int bgColor = prefs.getInt("background_color", -2);
        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // -2 is the default meaning no custom color, which falls back to the surface color.
        if (bgColor == -2) {
            contentView.setBackgroundColor(activity.getColor(surfaceColorRes));
        } else {
            contentView.setBackgroundColor(bgColor);
        }
    }

    /**
     * Reuses a stored token unless forceLogin is set. Otherwise it runs the login flow and loads
     * data only when the status is empty or contains "success".
     */
    public final void login(Context context) throws Exception {
        StartupLogger.getInstance().log("login");
        String token = getAccessToken();
        if (!ChatFragment.forceLogin && !TextUtils.isEmpty(token)) {
            loadMyData(context, false);
            return;
        }
        performLogin(context, null, null);
        if (!TextUtils.isEmpty(accountStatus) && !accountStatus.contains("success")) {
            return;
        }
        loadMyData(context, true);
    }

    /**
     * Saves the points-team element ids to the active account when teams is given, then runs a
     * points-topic update or merges this request into a pending one.
     */
    public final void syncNotificationPoints(Context context, JSONArray teams, boolean force) {
        Context applicationContext = context.getApplicationContext();
        UserSettings account = instance.findAccount(applicationContext, "");
        if (account != null && teams != null) {
            JSONArray elements = new JSONArray();
            for (int i = 0; i < teams.length(); i++) {
                elements.put(teams.optJSONObject(i).optString("element"));
            }
            account.notificationPointsTeam = elements;
            saveAccount(account);
        }
        // Only one update runs at a time; later requests are merged into a pending one.
        synchronized (syncLock) {
            if (notificationUpdateRunning) {
                notificationUpdatePending = true;
                notificationUpdatePendingForce |= force;
                return;
            }
            notificationUpdateRunning = true;
        }
        performNotificationUpdate(applicationContext, force);
    }

    // One notification update run: the points topics of every stored account, merged like
    // performSync.
    public final void performNotificationUpdate(Context context, boolean force) {
        subscribePointsTopics(context, force);
    }

    /**
     * Clears the account's own files, removes it from the set and starts a topic sync. It stops
     * after the first matching account.
     */
    public final void removeAccount(Context context, String email) {
        Set accountsSet = prefs.getStringSet("accounts", new HashSet<>());
        HashSet accounts = new HashSet<>(accountsSet);
        for (String accountJson : (HashSet<String>) accounts) {
            try {
                if (!email.equals(UserSettings.fromJson(accountJson).email)) {
                    continue;
                }
                context.getSharedPreferences(email + ".localPrefs", 0).edit().clear().apply();
                startSync(context, false);
                accounts.remove(accountJson);
                prefs.edit().putStringSet("accounts", accounts).apply();
                context.getSharedPreferences(email + ".chat_notification_data", 0).edit().clear().apply();
                context.getSharedPreferences(email + ".widget_long", 0).edit().clear().apply();
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            break;
        }
    }

    /**
     * Loads the signed-in user. "update" or "Deleted Account" in an error body sets accountStatus
     * and stops. A missing body or an empty player under a stored token clears the token and logs
     * in again; after a fresh login those cases throw. With an entry id other than "null", it
     * loads static data, the watched list and the entry, saves the names and posts ContextTask.
     */
    public final void loadMyData(Context context, boolean freshLogin) throws Exception {
        AppDataStore app = AppDataStore.instance;
        retrofit2.Response response = app.getApiService().getMe(getAccessToken()).execute();
        if (!response.raw().isSuccessful()) {
            String error = response.errorBody().string();
            if (error.contains("update")) {
                app.accountStatus = "update";
                return;
            }
            if (error.contains("Deleted Account")) {
                app.accountStatus = "account_deleted";
                return;
            }
        }
        if (response.body() == null) {
            if (freshLogin) {
                throw new Exception("my-data failed after fresh login: http " + response.raw().code());
            }
            setAccessToken("", true);
            login(context);
            return;
        }
        JSONObject data = new JSONObject(((ResponseBody) response.body()).string());
        JSONObject player = data.optJSONObject("player");
        if (!freshLogin && (player == null || player.length() == 0)) {
            setAccessToken("", true);
            login(context);
            return;
        }
        if (player == null) {
            SpanFactory.diagnosticCode = "no_player";
            throw new Exception("my-data has no player object");
        }
        if (!TextUtils.isEmpty(entryId = player.optString("entry")) && !entryId.equalsIgnoreCase("null")) {
            StartupLogger.getInstance().logEvent("entry_id", entryId);
            if (!fetchBootstrap() && getStaticData() == null) {
                throw new Exception("bootstrap-static could not be loaded");
            }
            squadIds = data.optJSONArray("watched");
            app.setEntry(((ResponseBody) app.getApiService().getMyTeam(app.getAccessToken(), entryId).execute().body()).string(), true);
            JSONObject entry = app.getEntry();
            app.entryId = entryId;
            app.teamName = entry.optString("name");
            app.playerName = entry.optString("player_first_name") + " " + entry.optString("player_last_name");
            UserSettings account = app.findAccount(context, "");
            if (account != null) {
                account.teamName = app.getTeamName();
                account.userName = app.getPlayerName();
                app.saveAccount(account);
            }
            Context applicationContext = context.getApplicationContext();
            new Handler(Looper.getMainLooper()).post(new ContextTask(applicationContext, (byte) 7));
        }
    }

    /**
     * Derives text and icon sizes from cardUnit and the font scale; a unit of 0 leaves them
     * unchanged.
     */
    public final void updateCardSizes() {
        int unit = this.cardUnit;
        if (unit == 0) {
            return;
        }
        baseTextSize = getFontSize() * (unit * 0.75F);
        float doubleUnit = this.cardUnit << 1;
        iconSize = (int) (getFontSize() * doubleUnit);
    }

    /**
     * Lazy: parses the "myTeam" preference while the field is null.
     */
    public final JSONObject getMyTeam() {
        if (myTeamJson == null) {
            try {
                setMyTeam(cachePreferences.getString("myTeam", ""), false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return myTeamJson;
    }

    /**
     * Shows the disclaimer, passing the target on, until the shownPrefKey flag is true; after that
     * it opens the URL directly.
     */
    public final void openAfterNotice(Context context, String target, String shownPrefKey) {
        if (!prefs.getBoolean(shownPrefKey, false)) {
            instance.showDisclaimer(context, target, shownPrefKey);
            return;
        }
        openUrl(context, target);
    }

    public final void updateScreenMetrics(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        screenWidth = decor.getWidth();
        
        // screenUnit = min(height/40, width/20)
        int newCardUnit = Math.min((screenHeight = decor.getHeight()) / 40, screenWidth / 20);
        // A 2400 × 1080 decor gives min(60, 54) = 54. A 0 unit, as before layout, is ignored, and
        // an unchanged unit skips the write.
        if (newCardUnit != 0 && newCardUnit != cardUnit) {
            cardUnit = newCardUnit;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("height", cardUnit);
            editor.apply();
            updateCardSizes();
        }
    }

    public final void startSync(Context context, boolean force) {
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

    // One sync run: the player topics of every stored account. When the run completes, the
    // listener starts the next one if a request came in meanwhile.
    public final void performSync(Context context, boolean force) {
        subscribeAllTopics(context, force);
    }

    /**
     * Closes every tracked dialog that is still showing, ignores failures and then forgets them
     * all.
     */
    public final void dismissDialogs() {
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
    
    /**
     * Lazy: looks up the next event while the id is -1.
     */
    public final int getNextEventId() {
        if (currentEventId2 == -1) {
            findNextEventId();
        }
        return currentEventId2;
    }

    /**
     * Copies the set while holding its lock, since iterating a Collections.synchronizedSet must be
     * synchronized by the caller.
     */
    public final void saveStringSet(String key, Set set) {
        HashSet copy;
        synchronized (set) {
            copy = new HashSet<>(set);
        }
        prefs.edit().putStringSet(key, copy).apply();
    }

    /**
     * Lazily built, without the lock used by getApiService.
     */
    public final FootballApi getFootballApi() {
        if (eventHandler == null) {
            eventHandler = (FootballApi) createRetrofit(System.getProperty("ffm2.football.base", "https://footballapi.pulselive.com/football/")).create(FootballApi.class);
        }
        return eventHandler;
    }

    /**
     * For each of four bundled assets, checkJsonVersion either asks for a download of a newer
     * remote version or caches a newer bundled one.
     */
    public final void updateJsonFiles(BottomSheetActivity activity) {
        if (getRemoteConfig() != null) {
            if (checkJsonVersion(activity, "vRss", R.integer.localNewsRssVersion, "rss_ver", "NewsRssJson", "newsrss.json")) {
                downloadAsset(activity, "rss", "NewsRssJson", "newsrss.json", "vRss", "rss_ver");
            }
            if (checkJsonVersion(activity, "vFaq", R.integer.localFaqVersion, "faq_ver", "FaqJson", "faq.json")) {
                downloadAsset(activity, "faq", "FaqJson", "faq.json", "vFaq", "faq_ver");
            }
            if (checkJsonVersion(activity, "vRules", R.integer.localRulesVersion, "rules_ver", "RulesJson", "rules.json")) {
                downloadAsset(activity, "rules", "RulesJson", "rules.json", "vRules", "rules_ver");
            }
            if (checkJsonVersion(activity, "vStats", R.integer.localStatsVersion, "stats_ver", "StatsJson", "stats.json")) {
                downloadAsset(activity, "stats", "StatsJson", "stats.json", "vStats", "stats_ver");
            }
        }
    }

    /**
     * Falls back to the account file while the field is empty.
     */
    public final String getAccessToken() {
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = cachePreferences.getString("accessToken", "");
        }
        return accessToken;
    }

    /**
     * The "prefs" config value as JSON, or an empty object when it is absent or invalid.
     */
    public final JSONObject getPrefsJson() {
        try {
            String json = getRemoteConfig().getString("prefs");
            return new JSONObject(TextUtils.isEmpty(json) ? "{}" : json);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Replaces the real-time config listener. The previous one is removed from its registry; then
     * a new one is added, the registry is started and a handle is kept, all under the registry's
     * lock.
     */
    public final void registerConfigListener(BottomSheetActivity activity) {
        RemoteConfig config = getRemoteConfig();
        if (config == null) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        AppDataStore app = AppDataStore.instance;
        ListenerHandle oldHandle = app.configListenerHandle;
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

    /**
     * Lazily built; the ffm2.auth.base system property can override the base URL.
     */
    public final PremierAuthApi getAccountApi() {
        if (accountApi == null) {
            accountApi = (PremierAuthApi) createRetrofit(System.getProperty("ffm2.auth.base", "https://account.premierleague.com/")).create(PremierAuthApi.class);
        }
        return accountApi;
    }

    /**
     * Builds a client with 40 s connect, read and write timeouts and three interceptors in order:
     * the default one, then two FplRequestInterceptors.
     */
    public final Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(40L, TimeUnit.SECONDS);
        builder.readTimeout(40L, TimeUnit.SECONDS);
        builder.writeTimeout(40L, TimeUnit.SECONDS);
        DefaultInterceptor defaultInterceptor = new DefaultInterceptor();
        List interceptors = builder.interceptors();
        interceptors.add(defaultInterceptor);
        interceptors.add(new FplRequestInterceptor(this, (byte) 0));
        interceptors.add(new FplRequestInterceptor(this, (byte) 1));
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{this.trustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            AppTrustManager trustManager = this.trustManager;
            // The factory and the trust manager are set together so the client uses this class's
            // trust manager. If any TLS step throws, the exception is printed and the client is
            // built with the builder's defaults.
            builder.sslSocketFactory(socketFactory, trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpClient client = builder.build();
        HttpUrl url = HttpUrl.get(baseUrl);
        // The builder puts the built-in converter before the platform's converters, adds the
        // platform's call adapters, and rejects a base URL that does not end in /.
        return new Retrofit.Builder().client(client).baseUrl(url).build();
    }

    /**
     * Removes the "f"+id key from the favourite leagues and, while chat is active, clears the same
     * key in the remote favoriteLeagues node.
     */
    public final void removeFavouriteLeague(String leagueId) {
        try {
            JSONObject favJson = new JSONObject(getFavouriteLeagues());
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
                    .addOnSuccessListener(new LogTaskListener((byte) 21))
                    .addOnFailureListener(new LogTaskListener((byte) 22));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
