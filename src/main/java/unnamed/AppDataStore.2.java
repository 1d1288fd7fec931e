package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asha.ChromeLikeSwipeLayout;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.LoginData;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton for cached API data, session fields and shared UI helpers. The static
 * fields hold style values that the helpers below read.
 */
public final class AppDataStore {
    public static final AppDataStore instance = new AppDataStore();

    public static float baseTextSize;
    public static int padding;
    public static int accentColor;
    public static int surfaceColorRes;
    public static int badgeSize;
    public static int itemSpacing;
    public static boolean initialized = false;

    public SharedPreferences prefs;
    public JSONArray cachedEventsArray;
    public ApiService apiService;
    public FirebaseAnalytics analytics;
    public EventHandler eventHandler;
    public ConnectionCallback apiClient;
    public LoginCallback loginListener;
    public Exception lastError;
    public boolean isLoading;
    public JSONArray cachedGameweeks;
    public int retryCount = 0;
    public boolean dataLoaded = false;
    public LoginData loginData;
    public String currentScreen = "";
    public final ArrayList chips = new ArrayList<>();
    public BufferedRequest currentState = BufferedRequest.DEFAULT;
    public int cardUnit = 0;
    public String teamName = "";
    public String playerName = "";
    public int eventCount = -1;
    public String accessToken = "";
    public int failedLoginCount = 0;

    /**
     * Returns the element array for gameweek gw. Gameweek 0 is read as 1 and negative values give
     * an empty array. Unless fetch is set, a cached entry with a matching "gw" is returned.
     * Otherwise the network is queried.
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
        ApiResponse r = instance.getApiService().getGameweek(gw).execute();
        // An unsuccessful response yields an empty array and leaves the cache untouched.
        if (!r.response.isSuccessful())
            return new JSONArray();

        // ResponseBody.string() consumes the body, so it is read only once here.
        JSONArray arr = new JSONArray(((ResponseBody) r.body).string());
        // A fresh result only replaces an existing cache slot with the same gw. When no slot
        // matches, nothing is added to the cache.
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
     * The key match ignores case. An empty string is returned when no entry matches.
     */
    public static String getFullName(Context context, String compareKey) {
        JSONArray stats = getStatsJson(context);
        for (int i = 0; i < stats.length(); i++) {
            if (stats.optJSONObject(i).optString("key").equalsIgnoreCase(compareKey))
                return stats.optJSONObject(i).optString("full");
        }
        return "";
    }

    public static void showComparePlayersSheet(BaseActivity activity) {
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
        adapter.scrollOffset = 0.0;
        adapter.context = activity;
        adapter.compareMode = true;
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
        // Both this listener and the adapter work on the full static "elements" array.
        btn.setOnClickListener(new ComparePlayersClickListener(activity, (byte) 4));
        btn.setText(activity.getString(R.string.compare_players_button_compare));
        btn.setGravity(Gravity.CENTER);
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.addView(btn);
        sheetView.addView(frameLayout);
        activity.showBottomSheet(sheetView);
    }

    /**
     * The "Gameweek " prefix is stripped before a case-insensitive compare, so "5" matches
     * "Gameweek 5". Returns 0 when nothing matches or the static data cannot be read.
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

    public static void addChatOption(BaseActivity activity, AppDialog builder, boolean switchPayload) {
        // The chat button is added only while the status is active; otherwise the dialog keeps its
        // existing buttons.
        if (MainController.isStatusActive())
            builder.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.chat_open), new PeriodicCheckClickListener(switchPayload));
    }

    /**
     * gw is 1-based into the "events" array; for example gw 3 reads events[2], and "Gameweek 3"
     * becomes "3". Any failure, including an index past the end, returns the plain number as text.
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

    public static void showGameweekPicker(BaseActivity activity, int minimum, int start, int current, int end, boolean showCurrentGw, FixturesCallback callback) {
        LinearLayout sheetView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bottomsheet, null);
        TextView titleView = createCenteredTextView(activity);
        titleView.setText(activity.getString(R.string.common_select_a_gameweek));
        LinearLayout titleLayout = (LinearLayout) sheetView.findViewById(R.id.titleLayout);
        titleLayout.addView(titleView);
        sheetView.removeView(sheetView.findViewById(R.id.scrollLayout));
        RecyclerView graphView = new RecyclerView(activity);
        graphView.setImportantForAccessibility(RecyclerView.IMPORTANT_FOR_ACCESSIBILITY_NO);
        graphView.setPadding(padding, padding, padding, padding);
        // The column count is the sheet width divided by 80dp; for example 1080px at 3x density
        // gives 1080 / 240 = 4 columns. The sheet has to be laid out already, since
        // GridLayoutManager rejects a span count below 1.
        int spanCount = (int) (activity.bottomSheet.getWidth() / Helper.dpToPx(activity, 80));
        graphView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        // current is 1-based, while adapter positions are 0-based.
        graphView.getLayoutManager().scrollToPosition(current - 1);
        graphView.setAdapter(new GameweekPickerAdapter(activity, minimum, end, showCurrentGw,
                current, (int) Helper.dpToPx(activity, 1), callback, start));
        sheetView.addView(graphView);
        activity.showBottomSheet(sheetView);
    }

    public static boolean requestAppReview(Activity activity) {
        if (activity == null || activity.isFinishing())
            return false;
        // The throttle timestamp lives in the "prefs" file.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The window is 30 days in milliseconds, 30 * 24 * 60 * 60 * 1000 = 2,592,000,000, which
        // is larger than Integer.MAX_VALUE, so the leading 30L keeps the product in long
        // arithmetic.
        if (System.currentTimeMillis() - sharedPreferences.getLong("lastRateUsTime", 0) <= 30L * 24 * 60 * 60 * 1000)
            return false;
        // The review flow is only tried when the Play Store package is installed.
        try {
            activity.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // The application context is preferred so the review service does not hold on to the
        // activity.
        Context context = activity.getApplicationContext();
        if (context == null)
            context = activity;
        ReviewManager manager = new ReviewManager(new ReviewService(context));
        ReviewService service = (ReviewService) manager.service;
        PlayCoreLogger logger = ReviewService.logger;
        logger.info("requestInAppReview (%s)", new Object[] { service.packageName });
        ServiceConnector connector = service.connector;
        Task task;
        // Without a connector, a task that has already failed is built instead, so the same
        // completion listener below handles both outcomes.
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
            Status status = new Status(-1, message, null, null);
            task = Tasks.forException(new ReviewException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            ReviewFlowCallback flowCallback = new ReviewFlowCallback(service, source, source);
            ReviewFlowRequest request = new ReviewFlowRequest(connector, source, source, flowCallback);
            connector.getHandler().post(request);
            task = source.getTask();
        }
        task.addOnCompleteListener(new ClickCallback(activity, manager, (byte) 0));
        // The timestamp is saved as soon as the flow is started, not when it completes, so a
        // review that fails still holds off the next request for 30 days.
        sharedPreferences.edit().putLong("lastRateUsTime", System.currentTimeMillis()).apply();
        logAnalyticsEvent(null, "rate_app");
        return true;
    }

    public static void addElementView(Context context, LinearLayout layout, int id) {
        LinearLayout risksLayout = createScoutRisksLayout(context, findElementById(id, instance.getStaticData().optJSONArray("elements")));
        if (risksLayout != null)
            layout.addView(risksLayout);
    }

    public static SwipeButtonsBuilder createBottomSheetStyle(ThemedActivity activity) {
        // Every field is first set to -1 and then overwritten. Radii are 30dp collapsed and 40dp
        // expanded, and both animations take 300 ms.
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
        HelperCompanion companion = Helper.Companion;
        builder.circleColor = Preconditions2.resolveColor(activity,
                ThemeUtils.getAttrColor(activity, R.attr.colorPrimaryContainer, "Helper.getAttrColor"));
        builder.gap = 0;
        builder.collapseDuration = 300;
        builder.expandDuration = 300;
        builder.collapsedRadius = (int) Helper.dpToPx(activity, 30);
        builder.expandedRadius = (int) Helper.dpToPx(activity, 40);
        builder.radius = (int) Helper.dpToPx(activity, 30);
        return builder;
    }

    public static void showSwitchAccountDialog(BaseActivity activity, AccountParser parser) {
        AppDialog builder = new AppDialogBuilder(activity).create();
        builder.setTitle(R.string.account_dialog_switch_title);
        builder.setMessage(builder.getContext().getString(R.string.account_dialog_login_as_format, parser.userName));
        builder.setButton(DialogInterface.BUTTON_POSITIVE, builder.getContext().getString(R.string.common_button_yes),
                new DialogActionClickListener(activity, parser, (byte) 3));
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, builder.getContext().getString(R.string.common_button_cancel),
                new DialogClickListener((byte) 16));
        instance.showDialog(builder);
    }

    /**
     * Each piece is trimmed, so "a, b ,c" gives ["a","b","c"]. String.split drops trailing empty
     * pieces, so "a,b," gives ["a","b"]. A null input is caught and returns null.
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
     * screen_view events are dropped unless the remote config flag enableScreenLog is on. Nothing
     * is logged before analytics is set, and a null bundle is sent as an empty one.
     */
    public static void logAnalyticsEvent(Bundle bundle, String event) {
        if (event.equalsIgnoreCase("screen_view")
                && !instance.getRemoteConfig().getBoolean("enableScreenLog"))
            return;
        FirebaseAnalytics analytics = instance.analytics;
        if (analytics != null) {
            Bundle params = bundle == null ? new Bundle() : bundle;
            zzez measurement = analytics.a;
            measurement.c(new LogEventTask(measurement, null, null, null, event, params, false, true));
        }
    }

    public static void showGuestLoginDialog(Activity activity) {
        AppDialog builder = new AppDialogBuilder(activity).create();
        builder.setMessage(activity.getString(R.string.guest_message_sample_team));
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.common_button_cancel), new DialogClickListener((byte) 17));
        builder.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.guest_button_login), new ActivityActionClickListener(activity, (byte) 1));
        instance.showDialog(builder);
    }

    public static void applyTextStyle(TextView textView) {
        // Text size is in pixels at 1.2 times the base size, and bottom padding is doubled to
        // separate the title from what follows.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * 1.2F);
        textView.setTextColor(textView.getContext().getColor(accentColor));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setPadding(padding, padding, padding, padding * 2);
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }

    public static JSONArray loadCachedJsonArray(Context context, int fallback, String key, String assetData, String assetKey) {
        int storedVersion = context.getResources().getInteger(fallback);
        // The bundled resource integer is compared with the saved version, which defaults to 1.
        // The asset is reloaded when the bundled one is newer or nothing is cached yet.
        int latestVersion = instance.versionPrefs.getInt(key, 1);
        String storedCards = context
                .getSharedPreferences("prefs_assets", Context.MODE_PRIVATE)
                .getString(assetData, "");
        try {
            String jsonString = storedVersion > latestVersion || TextUtils.isEmpty(storedCards) ?
                    loadAndCacheAsset(context, null, assetData, assetKey) : storedCards;
            // Malformed JSON falls through to an empty array rather than throwing.
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }

    public static void showMaintenanceDialog(BaseActivity activity) {
        AppDialog dialog = new AppDialogBuilder(activity).create();
        dialog.setTitle(activity.getString(R.string.chat_dialog_maintenance_title));
        dialog.setMessage(activity.getString(R.string.chat_dialog_maintenance_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.common_button_ok), new ClearDataListener(activity, (byte) 1));
        // The maintenance dialog cannot be dismissed with back or an outside tap, so OK is the
        // only way out.
        dialog.setCancelable(false);
        instance.showDialog(dialog);
    }

    public static void logRemoteConfigFallback(int expectedCount, String defaultsAssetName, String layerName) {
        HelperCompanion companion = Helper.Companion;
        Bundle b = new Bundle();
        b.putString("source", defaultsAssetName);
        b.putString("status", layerName);
        // A negative count is left out of the event; -1 marks the error path.
        if (expectedCount >= 0)
            b.putInt("count", expectedCount);
        logAnalyticsEvent(b, "rc_fallback");
    }

    public static ArrayList getCauseChain(Throwable throwable) {
        ArrayList<Throwable> list = new ArrayList<>();
        Throwable current = throwable;
        // The walk stops after 16 throwables or when one repeats, so a cause cycle cannot loop; A
        // caused by B caused by A gives [A, B].
        while (current != null && list.size() < 16 && !list.contains(current)) {
            list.add(current);
            current = current.getCause();
        }
        return list;
    }

    public static void applyRemoteConfig(Context context, RemoteConfig rc,
            String jsonDefaults, String defaultsAssetName, CompletionCallback completionCallback) {
        try {
            JSONObject root = new JSONObject(jsonDefaults);
            // When there is no "default" object, the whole root is read as the defaults layer.
            JSONObject defaultsNode = root.optJSONObject("default") != null ?
                    root.optJSONObject("default") : root;
            JSONObject overridesNode = root.optJSONObject("overrides");
            JSONObject platformOverrides = overridesNode == null ? null :
                    overridesNode.optJSONObject(context.getPackageName().endsWith(".adfree")
                            ? "android-adfree" : "android");
            // Layers are applied in order: current remote config values first, then the defaults,
            // then the platform overrides. A later put wins on a shared key.
            HashMap<String, Object> defaults = new HashMap<>();
            for (Map.Entry<String, ConfigWrapper> entry : rc.getAll().entrySet())
                defaults.put(entry.getKey(), ((ConfigWrapperImpl) entry.getValue()).asString());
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
            // This counts every put, so a key present in both layers is counted twice; for example
            // 10 defaults and 3 overrides give 13, even if all 3 overrides shadow defaults.
            int expectedKeyCount = defaultsKeyCount + overridesKeyCount;
            Task configTask = rc.setDefaults(defaults);
            configTask.addOnCompleteListener(new ConfigLoadListener(defaultsAssetName,
                    expectedKeyCount, completionCallback, context));
        } catch (Exception e) {
            getErrorMessage(e);
            logRemoteConfigFallback(-1, defaultsAssetName, "error");
            if (completionCallback != null)
                new Handler(Looper.getMainLooper()).post(completionCallback);
        }
    }

    public static void showPermissionsDialog(Activity activity, boolean onlyIfNeeded) {
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as optimization already disabled.
        boolean batteryOptimizationEnabled = pm != null &&
                !pm.isIgnoringBatteryOptimizations(activity.getPackageName());
        boolean cantScheduleAlarms = false;
        // Exact alarm permission exists only from Android 12 (S), and POST_NOTIFICATIONS only from
        // Android 13 (TIRAMISU). Older devices treat both as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                cantScheduleAlarms = !((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean notificationsNeeded = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && PermissionHelper.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
        // With onlyIfNeeded set, the dialog only shows when something still has to be granted
        if (onlyIfNeeded && !batteryOptimizationEnabled && !cantScheduleAlarms && !notificationsNeeded)
            return;
        AppDialog dialog = new AppDialogBuilder(activity).create();
        dialog.setTitle(activity.getString(R.string.settings_dialog_notifications_help_title));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.common_button_ok),
                new DialogClickListener((byte) 21));
        String batteryOptimizationLink = activity.getString(R.string.battery_optimization_clickable_battery);
        String alarmsOnly = activity.getString(R.string.settings_button_alarms);
        String notificationPermissionLink = activity.getString(R.string.settings_button_notification_permission);
        String msg1 = activity.getString(R.string.battery_optimization_msg1);
        String msg2 = activity.getString(R.string.battery_optimization_msg2, batteryOptimizationLink);
        String msg3 = activity.getString(R.string.battery_optimization_msg3, alarmsOnly);
        String msg5 = activity.getString(R.string.battery_optimization_msg5, notificationPermissionLink, activity.getString(R.string.app_name));
        String msg4 = activity.getString(R.string.battery_optimization_msg4);
        SpannableBuilder builder = new SpannableBuilder();
        builder.append(msg1, SpanFactory.relativeSize(0.9f));
        if (batteryOptimizationEnabled) {
            builder.append(msg2, SpanFactory.relativeSize(0.9f));
            String txt = builder.toString();
            // indexOf finds the first occurrence in all text appended so far, so the link text
            // must not appear earlier in the message.
            int startIndex = txt.indexOf(batteryOptimizationLink);
            if (startIndex != -1)
                builder.applySpans(startIndex, startIndex + batteryOptimizationLink.length(),
                        SpanFactory.clickable(new PremiumClickListener(activity, (byte) 1)));
        }
        if (cantScheduleAlarms) {
            builder.append(msg3, SpanFactory.relativeSize(0.9f));
            String txt = builder.toString();
            int startIndex = txt.indexOf(alarmsOnly);
            if (startIndex != -1)
                builder.applySpans(startIndex, startIndex + alarmsOnly.length(),
                        SpanFactory.clickable(new PremiumClickListener(activity, (byte) 2)));
        }
        if (notificationsNeeded) {
            builder.append(msg5, SpanFactory.relativeSize(0.9f));
            String txt = builder.toString();
            int startIndex = txt.indexOf(notificationPermissionLink);
            if (startIndex != -1)
                builder.applySpans(startIndex, startIndex + notificationPermissionLink.length(),
                        SpanFactory.clickable(new PremiumClickListener(activity, (byte) 3)));
        }
        builder.append(msg4, SpanFactory.relativeSize(0.9f));
        // Only one neutral button fits, so it goes to the first unmet need in the order battery,
        // alarms, notifications.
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
        // The message view is looked up only after the dialog is shown, since it is not there
        // before.
        if (batteryOptimizationEnabled || cantScheduleAlarms) {
            TextView textViewOk = (TextView) dialog.findViewById(android.R.id.message);
            if (textViewOk != null)
                textViewOk.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
