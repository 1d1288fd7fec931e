package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivityWeb;
import com.melvaria.ffm2.R;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppDataStore {
    public static int bottomBarHeight;
    public static int surfaceColorRes;
    public static int footerHeight;
    public static int frameHeight;
    public static int frameHeightNoFooter;
    public static int topBarHeight;
    public static final AppDataStore instance = new AppDataStore();
    public static boolean initialized = false;
    public SharedPreferences prefs;
    public JSONArray cachedEventsArray;
    public JSONArray fixtures;
    public FantasyApi apiClient;
    public FirebaseAnalytics analytics;
    public boolean isLoading;
    public Exception lastError;
    public LoginCallback loginListener;
    public DataSyncClient dataSyncClient;
    public JSONObject bootstrap;
    public JSONObject myTeamJson;
    public JSONObject playerInfo;
    public JSONArray cachedNewsArray;
    public int retryCount = 0;
    public int errorCount = 0;
    public boolean dataLoaded = false;
    public boolean fetchInProgress = false;
    public String teamName = "";
    public String entryId = "";
    public int currentEventId = -1;
    public String deadlineTime = "";
    public String csrfToken = "";
    public boolean bootstrapLoaded = false;

    /**
     * Returns "added", "removed", or "" when nothing changed: an empty id, a disabled account, or
     * a full list. The disabled-account check blocks both adding and removing. The full-list check
     * applies only to adding.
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
                final dc dialog = new e33(context).c();
                dialog.setTitle(R.string.favourite_league_max_title);
                dialog.j(context.getString(R.string.favourite_league_max_message));
                dialog.g(-1, dialog.getContext().getString(R.string.common_button_ok), new DialogActionListener((byte)19));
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
     * The dialog cannot be cancelled, so the caller must dismiss the returned dialog. Passing n ==
     * 0 keeps the layout's own message text.
     */
    public static dc showProgressDialog(final Activity activity, final int n) {
        final dc dialog = new e33(activity).c();
        dialog.setCancelable(false);
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null);
        dialog.l(inflate);
        if(n != 0) {
            ((TextView)inflate.findViewById(R.id.message)).setText(activity.getString(n));
        }
        AppDataStore.instance.showDialog(dialog);
        return dialog;
    }

    /**
     * Returns the first element whose "id" equals i, or null when none matches or the array is
     * empty. Every entry must be a JSON object.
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
     * Same rules as toggleFavouriteLeague, applied to teams.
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
                final dc dialog = new e33(context).c();
                dialog.setTitle(R.string.favourite_team_max_title);
                dialog.j(context.getString(R.string.favourite_team_max_message));
                dialog.g(-1, dialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte)28));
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

    public static void openPlayStore(final Context obj) {
        logAnalyticsEvent(null, "rate_app");
        try {
            // Without a store app the market: URI throws, and the web listing is used instead. The
            // fallback itself is not caught.
            obj.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + obj.getPackageName())));
        }
        catch(Exception ex) {
            obj.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + obj.getPackageName())));
        }
    }

    /**
     * The array is cached on the instance. Once non-null, later calls reuse it without reloading.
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
     * Subclasses are tested before their parents, so the most specific name wins. ConnectException
     * extends SocketException, and the two SSL subtypes extend SSLException.
     * SocketTimeoutException, UnknownHostException, EOFException and SSLException are all
     * IOExceptions. Moving IOException higher would hide all of these names.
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

    public static void collapseView(final View view) {
        // The collapse starts from the measured height, so the view must already have been
        // measured.
        final Animation collapseAnimation = new CollapseAnimation(view, view.getMeasuredHeight(), (byte)1);
        collapseAnimation.setDuration(200L);
        view.startAnimation(collapseAnimation);
    }

    /**
     * A missing key reads as "{}", and corrupt JSON also yields an empty object, so the result is
     * never null.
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

    public static void updateRemoteConfig(final BottomSheetActivity obj) {
        // The roles cache is dropped before anything else, so it is rebuilt even if the update
        // below throws.
        ChatFragment.cachedRolesJson = null;
        try {
            AppDataStore.instance.updateLocalData(obj);
            final JSONObject prefsJson = AppDataStore.instance.getPrefsJson();
            // A missing key keeps the current value. The same applies to "slowMode" below.
            ChatFragment.databaseRoot = prefsJson.optString("nodeRelease", ChatFragment.databaseRoot);
            ChatFragment.cachedDatabaseRef = ur1.a().b().p(ChatFragment.databaseRoot);
            ChatFragment.slowModeMillis = prefsJson.optInt("slowMode", ChatFragment.slowModeMillis);
            final int optInt = prefsJson.optInt("vClr");
            final SharedPreferences prefs = AppDataStore.instance.prefs;
            // Runs only when the remote "vClr" is above the stored "clear_data_ver" (default 1).
            // For example, vClr 3 against a stored 2 wipes once and then stores 3. A missing
            // "vClr" reads as 0 and never wipes.
            if(optInt > prefs.getInt("clear_data_ver", 1)) {
                // For every stored account, this resets the notification team lists and the points
                // gameweek, and overwrites myTeam and the favourites with empty objects in that
                // account's own prefs file.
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
                // The new version is saved only after all accounts are wiped, so the same "vClr"
                // value does not trigger the wipe again.
                final SharedPreferences.Editor edit2 = prefs.edit();
                edit2.putInt("clear_data_ver", optInt);
                edit2.apply();
                // A fresh sync follows the wipe so the emptied data is fetched again.
                AppDataStore.instance.startSync(obj, false);
                AppDataStore.instance.syncNotificationPoints(obj, null, false);
            }
            // While "updating" is set, chat is forced off and room listeners are detached.
            // Failures while detaching are ignored so that the maintenance dialog still shows.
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
                    // If "zOn" is absent, ChatFragment.loggedIn keeps its previous value.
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
                    // Any failure while reading "zOn" or the package info turns chat off.
                    ex3.printStackTrace();
                    ChatFragment.loggedIn = false;
                }
                finally {
                    // The finally block refreshes chat visibility even when the "zOn" check
                    // failed.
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
            final aa logger = ab2.a;
            sr1.a().c(new Exception("Remote config update failed", ex4));
        }
    }

    public static Date parseIsoDate(final String str) throws ParseException {
        // The pattern is chosen by whether a '.' is present, so strings both with and without a
        // fraction parse. 'Z' is a literal here, hence the explicit UTC zone. "S" reads the digits
        // as a millisecond count, so ".5" becomes 5 ms.
        final DateFormat instance = new SimpleDateFormat(str.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.S'Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        return instance.parse(str);
    }

    public static void openAppSettings(final Activity activity) {
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        activity.startActivity(intent);
        Toast.makeText(activity, activity.getString(R.string.settings_message_enable_notifications_steps), 1).show();
    }

    public static void shareNotification(final Context context, final ig3 notificationBuilder, final int n, final String s, final String s2) {
        // Type 2 is the default notification sound.
        final Uri defaultUri = RingtoneManager.getDefaultUri(2);
        final Intent setType = new Intent("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", s + "\n" + s2 + "\n\n" + "Fantasy Football Manager" + " - " + "https://app.example/").setType("text/plain");
        // The request code is the notification id, so each id gets its own PendingIntent.
        // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT: a repeat of the same id replaces the
        // extras, and FLAG_IMMUTABLE is required when targeting Android 12 and later.
        notificationBuilder.a(0, PendingIntent.getActivity(context, n, Intent.createChooser(setType, context.getString(R.string.common_label_share)),
                201326592), "Share");
        notificationBuilder.j = 2;
        final Notification notification = notificationBuilder.s;
        notification.defaults = 2;
        notification.sound = defaultUri;
        notification.audioStreamType = -1;
        notification.audioAttributes = hg3.a(hg3.d(hg3.c(hg3.b(), 4), 5));
        final Notification build = notificationBuilder.b();
        final NotificationManager systemService = (NotificationManager) context.getSystemService("notification");
        // 0x10 is FLAG_AUTO_CANCEL, so tapping dismisses the notification. notify with an existing
        // id replaces the earlier notification.
        build.flags |= 0x10;
        systemService.notify(n, build);
    }

    public static void openBatterySettings(final Activity activity) {
        try {
            // Both this screen and the alarm screen use request code 1002. A missing settings
            // screen is reported with a snackbar instead.
            activity.startActivityForResult(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"), 1002);
            Toast.makeText(activity, activity.getString(R.string.settings_message_battery_optimization_instructions, activity.getString(R.string.app_name)), 1).show();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.settings_error_battery_optimization), 0, true);
        }
    }

    public static void openUrl(final Context context, final String s) {
        // The alpha is forced to FF, so the toolbar and navigation bar always get an opaque
        // colour.
        final int n = context.getColor(surfaceColorRes) | 0xFF000000;
        final nz0 builder = new nz0();
        final Bundle bundle = new Bundle();
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", n);
        bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", n);
        builder.e = bundle;
        // Custom Tabs scheme values: 1 is light and 2 is dark.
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
            // When lz0.b returns null, the URL opens in ActivityWeb instead of a custom tab.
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
     * A null response gives "no response". Otherwise the result is "http " plus the code, followed
     * by the server's message when one could be extracted, e.g. "http 404 <message>". An
     * unreadable or non-JSON error body leaves just "http <code>".
     */
    public static String getResponseErrorMessage(final rc4 apiResponse) {
        String s = "";
        if(apiResponse == null) {
            s = "no response";
        }
        else {
            String body;
            try {
                final ResponseBody errorBody = apiResponse.c;
                if(errorBody != null) {
                    // The error body can be read only once, so it is read here and nowhere else.
                    body = errorBody.string();
                }
                else {
                    body = "";
                }
            }
            catch(Exception ex) {
                body = "";
            }
            final Response response = apiResponse.a;
            final aa logger = ab2.a;
            if(response.c()) {
                s = "http " + apiResponse.a.d + " " + "empty body";
            }
            else {
                String message = "";
                try {
                    message = SpanFactory.extractMessage(new JSONObject(body));
                }
                catch(Exception ex2) {}
                if(!TextUtils.isEmpty(message)) {
                    // SpanFactory.errorMessage is only overwritten by a non-empty message.
                    SpanFactory.errorMessage = message;
                }
                final StringBuilder append = new StringBuilder().append("http ").append(apiResponse.a.d);
                s = append.append(!TextUtils.isEmpty(message) ? " " + message : s).toString();
            }
        }
        return s;
    }

    /**
     * Builds the error name followed by the formatted message. The result is cut to 100
     * characters.
     */
    public static String getErrorMessage(final Exception ex) {
        final String message = ex.getMessage();
        final String errorName = getErrorName(ex);
        String s;
        if(TextUtils.isEmpty(message)) {
            s = "";
        }
        else {
            s = StringFormatter.format(": ", message);
        }
        final String concat = errorName.concat(s);
        String substring = concat;
        if(concat.length() > 100) {
            substring = concat.substring(0, 100);
        }
        return substring;
    }

    /**
     * Unlike getStatsJson, this result is not kept in memory.
     */
    public static JSONArray getNewsRssJson(final Context context) {
        return loadCachedJsonArray(context, R.integer.localNewsRssVersion, "rss_ver", "NewsRssJson", "newsrss.json");
    }

    public static void openNotificationSettings(final Activity activity) {
        logAnalyticsEvent(null, "notifications_open_settings");
        // Channel settings exist only from API 26. Older versions fall back to the app details
        // page.
        if(Build.VERSION.SDK_INT < 26) {
            openAppSettings(activity);
        }
        else {
            Intent intent;
            // The "deadline" channel page is opened only while the app's notifications are
            // enabled. Otherwise the app-level page is used.
            if(new vg3(activity).b.areNotificationsEnabled()) {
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
            // This action exists only from API 31. Where it is missing, the start throws and the
            // snackbar is shown.
            activity.startActivityForResult(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"), 1002);
            Toast.makeText(activity, activity.getString(R.string.settings_message_alarms_instructions, activity.getString(R.string.app_name)), 1).show();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.settings_error_alarms), 0, true);
        }
    }

    public static void requestNotificationPermission(final Activity activity, final RunnableDispatcher onSuccessListener) {
        // Set on every call, whichever path is taken below.
        AppDataStore.initialized = true;
        // The runtime prompt is used only on API 33+, only from a BottomSheetActivity, and only
        // when bt0.k returns non-zero. The listener then runs through the permission callback
        // instead of immediately.
        if(Build.VERSION.SDK_INT >= 33 && activity instanceof BottomSheetActivity && bt0.k(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
            logAnalyticsEvent(null, "notifications_request_permission");
            final BottomSheetActivity bottomSheetActivity = (BottomSheetActivity)activity;
            bottomSheetActivity.permissionCallback = new MultiTypeListener(activity, onSuccessListener, (byte)28);
            bottomSheetActivity.activityLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
        }
        else {
            // On every other path the settings screen opens and the listener runs at once.
            openNotificationSettings(activity);
            if(onSuccessListener != null) {
                onSuccessListener.run();
            }
        }
    }

    /**
     * A null array means searching the static data's "elements". Returns null when no element
     * matches.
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

    public static void loginAsGuest(final Activity activity) {
        logAnalyticsEvent(null, "guest_mode_login");
        AppDataStore.instance.reset();
        // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP. The store is reset before
        // login starts, and the current activity is finished.
        activity.startActivity(new Intent(activity, ActivityLogin.class).setFlags(335544320).putExtra("stayOnLogin", true));
        activity.finish();
    }
}
