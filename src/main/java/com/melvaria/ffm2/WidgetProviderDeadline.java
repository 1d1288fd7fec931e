/*
 * Shows the next deadline on a home-screen widget and lets a tap switch between a fixed date view
 * and a live countdown. Background fetches run as WidgetUpdateTask on a single-thread executor,
 * and renderDeadlineWidgets draws each widget from the cached "ffm_deadline_widget_prefs" values.
 * A tap while season state is 1 and the deadline is ahead sends ACTION_SHOW_COUNTDOWN. That posts
 * a DeadlineWidgetUpdater on the main-thread handler, stores it in pendingUpdates under the widget
 * id, and sets an alarm that sends ACTION_COUNTDOWN_TIMEOUT 11 seconds later. The timeout,
 * ACTION_SHOW_STATIC or deletion removes that runnable and alarm before the widget is drawn again.
 */
package com.melvaria.ffm2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppDataStore;
import unnamed.AppUiUtils;
import unnamed.AdManager;
import unnamed.DeadlineWidgetUpdater;
import unnamed.WidgetUpdateTask;

public class WidgetProviderDeadline extends AppWidgetProvider {

    // ─── Widget Actions ───
    public static final String ACTION_SHOW_COUNTDOWN = "com.melvaria.ffm2.ACTION_SHOW_COUNTDOWN";
    public static final String ACTION_SHOW_STATIC = "com.melvaria.ffm2.ACTION_SHOW_STATIC";
    /**
     * Action of the alarm broadcast built by scheduleCountdownTick; onReceive handles it exactly
     * like ACTION_SHOW_STATIC, ending the countdown and redrawing the static view.
     */
    public static final String ACTION_COUNTDOWN_TIMEOUT = "com.melvaria.ffm2.ACTION_COUNTDOWN_TIMEOUT";

    /**
     * Countdown runnables are posted on this main-looper handler, and removeCallbacks only finds
     * them on this same instance, so every post and removal in this class goes through it.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so queued WidgetUpdateTask fetches from onUpdate, retry and
     * refreshAllWidgets run one after another in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Widget id to the countdown runnable currently posted for it, so later broadcasts can find
     * and unpost it; every put here is preceded by a remove of the same id.
     */
    public static final ConcurrentHashMap<Integer, DeadlineWidgetUpdater> pendingUpdates = new ConcurrentHashMap<>();

    // ─── Lifecycle Methods ───

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        // The fetch is handed to the executor so the broadcast returns at once; the (byte) 1
        // argument matches the retry path and refreshAllWidgets.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Fetch the deadline data in the background
        executor.execute(new WidgetUpdateTask(context, appWidgetManager, appWidgetIds, (byte) 1));
    }

    /**
     * For each removed widget, drops its countdown runnable from both the map and the handler
     * queue and cancels its timeout alarm, so neither fires for an id that no longer exists.
     */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The system may pass null, in which case there is nothing to clean up.
        if (appWidgetIds != null) {
            for (int appWidgetId : appWidgetIds) {
                DeadlineWidgetUpdater timer = pendingUpdates.remove(appWidgetId);
                if (timer != null) {
                    uiHandler.removeCallbacks(timer);
                }
                cancelCountdownAlarm(context, appWidgetId);
            }
        }
    }

    /**
     * Handles the three custom actions first, then hands every intent to super.onReceive, which
     * dispatches the standard widget broadcasts to onUpdate and onDeleted and ignores these custom
     * actions.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();

            if (ACTION_SHOW_COUNTDOWN.equals(action)) {
                // A missing extra yields INVALID_APPWIDGET_ID, which the branch below takes to
                // mean every instance of this widget.
                int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                SharedPreferences prefs = context.getSharedPreferences("ffm_deadline_widget_prefs", Context.MODE_PRIVATE);

                long deadlineMillis = prefs.getLong("deadline_epoch_millis", 0);
                int seasonState = prefs.getInt("season_state", 0);

                // A countdown starts only for season state 1 with a deadline still ahead; for
                // example the default deadline of 0 or a past time fails here, and the tap leaves
                // the widget unchanged.
                if (seasonState == 1 && deadlineMillis > System.currentTimeMillis()) {
                    if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                        // Handle a single widget
                        DeadlineWidgetUpdater existing = pendingUpdates.remove(widgetId);
                        // Unposting the previous runnable first means a second tap restarts the
                        // countdown instead of running two updaters for one widget.
                        if (existing != null) uiHandler.removeCallbacks(existing);
                        DeadlineWidgetUpdater newTimer = new DeadlineWidgetUpdater(context, appWidgetManager, widgetId, deadlineMillis);
                        pendingUpdates.put(widgetId, newTimer);
                        uiHandler.post(newTimer);
                        // Scheduling again for the same id builds a matching PendingIntent, so
                        // AlarmManager replaces the earlier alarm and the 11-second window
                        // restarts from this tap.
                        scheduleCountdownTick(context, widgetId);
                    } else {
                        // Handle all widgets when no widget id is given
                        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProviderDeadline.class));
                        if (ids != null && ids.length > 0) {
                            for (int id : ids) {
                                DeadlineWidgetUpdater existing = pendingUpdates.remove(id);
                                if (existing != null) uiHandler.removeCallbacks(existing);
                                DeadlineWidgetUpdater newTimer = new DeadlineWidgetUpdater(context, appWidgetManager, id, deadlineMillis);
                                pendingUpdates.put(id, newTimer);
                                uiHandler.post(newTimer);
                                scheduleCountdownTick(context, id);
                            }
                        }
                    }
                }
            } else if ("com.melvaria.ffm2.ACTION_RETRY_FETCH".equals(action)) {
                // Every instance is reset to the loading text, not only the tapped one, because
                // the fetch queued below covers all ids.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProviderDeadline.class));
                if (ids != null && ids.length > 0) {
                    for (int id : ids) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_deadline);
                        views.setTextViewText(R.id.deadline_header_label, context.getString(R.string.appwidget_deadline_header_default));
                        views.setViewVisibility(R.id.deadline_header_gw, View.GONE);
                        views.setTextViewText(R.id.deadline_date_tv, boldText(context.getString(R.string.common_label_loading)));
                        appWidgetManager.updateAppWidget(id, views);
                    }
                    // Fetch the data again in the background
                    executor.execute(new WidgetUpdateTask(context, appWidgetManager, ids, (byte) 1));
                }
            } else if (ACTION_SHOW_STATIC.equals(action) || ACTION_COUNTDOWN_TIMEOUT.equals(action)) {
                // As with the countdown, a missing id means every instance of this widget.
                int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    DeadlineWidgetUpdater timer = pendingUpdates.remove(widgetId);
                    if (timer != null) {
                        uiHandler.removeCallbacks(timer);
                    }
                    // For a timeout the alarm has already fired and cancel does nothing; for
                    // ACTION_SHOW_STATIC it stops the pending timeout from redrawing later.
                    cancelCountdownAlarm(context, widgetId);
                    // Redrawing from the cached preferences replaces whatever the countdown
                    // runnable last drew.
                    renderDeadlineWidgets(context, appWidgetManager, new int[]{widgetId});
                } else {
                    int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProviderDeadline.class));
                    if (ids != null && ids.length > 0) {
                        for (int id : ids) {
                            DeadlineWidgetUpdater timer = pendingUpdates.remove(id);
                            if (timer != null) {
                                uiHandler.removeCallbacks(timer);
                            }
                            cancelCountdownAlarm(context, id);
                        }
                        // All runnables and alarms are stopped first, then every instance is
                        // redrawn in one call.
                        renderDeadlineWidgets(context, appWidgetManager, ids);
                    }
                }
            }
        }
        super.onReceive(context, intent);
    }

    // ─── Alarm Management Helpers ───

    public static void scheduleCountdownTick(Context context, int widgetId) {
        // Sets a one-shot alarm 11 seconds ahead that sends ACTION_COUNTDOWN_TIMEOUT for this
        // widget. Any failure is printed and swallowed, so a countdown may simply run until the
        // next static redraw.
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // RTC uses wall-clock time and does not wake the device, so while it sleeps the
                // broadcast is delivered at the next wake.
                long triggerTimeMillis = System.currentTimeMillis() + 11000L;

                Intent smsIntent = new Intent(context, WidgetProviderDeadline.class);
                smsIntent.setAction(ACTION_COUNTDOWN_TIMEOUT);
                smsIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

                // PendingIntent matching ignores extras, so the widget id is also used as the
                // request code; without it all widgets would share one alarm and each schedule
                // would replace another widget's.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context,
                        widgetId,
                        smsIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

                // Check if we have permission to schedule exact alarms (Android 12+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    // Fall back to an inexact alarm instead of throwing a SecurityException
                    alarmManager.set(
                            AlarmManager.RTC,
                            triggerTimeMillis,
                            pendingIntent
                    );
                } else {
                    // Exact alarm path (works below Android 12, or if permission is explicitly granted)
                    alarmManager.setExact(
                            AlarmManager.RTC,
                            triggerTimeMillis,
                            pendingIntent
                    );
                }
            }
        } catch (Exception e) {
            // Catching broad Exception covers potential SecurityExceptions cleanly
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds a PendingIntent identical to scheduleCountdownTick's (same component, action and
     * request code), which is what AlarmManager.cancel matches on; if no such alarm is set,
     * nothing happens.
     */
    public static void cancelCountdownAlarm(Context context, int widgetId) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                Intent smsIntent = new Intent(context, WidgetProviderDeadline.class);
                smsIntent.setAction(ACTION_COUNTDOWN_TIMEOUT);
                smsIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context,
                        widgetId,
                        smsIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

                alarmManager.cancel(pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ─── Live Refresh Logic Engine ───

    /**
     * Forces an immediate refresh of all home screen instances of this widget.
     * Runs on the shared executor.
     */
    public static void refreshAllWidgets(Context context) {
        // The queued task gets the application context rather than the caller's, so it does not
        // keep a shorter-lived context such as an activity alive while it waits.
        Context applicationContext = context.getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(applicationContext);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(applicationContext, WidgetProviderDeadline.class));

        // With no instances on the home screen, no fetch is queued.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            executor.execute(new WidgetUpdateTask(applicationContext, appWidgetManager, appWidgetIds, (byte) 1));
        }
    }

    // ─── Rendering Helpers ───

    public static void renderDeadlineWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Chooses one of four states per widget from the cached preferences: season ended, no
        // deadline, no data with a retry tap, or a known deadline.
        SharedPreferences prefs = context.getSharedPreferences("ffm_deadline_widget_prefs", Context.MODE_PRIVATE);
        AdManager.getInstance();
        // The defaults (empty gameweek, state 0, deadline 0) all lead to the retry branch when
        // nothing has been cached yet.
        String gw = prefs.getString("gameweek", "");
        int seasonState = prefs.getInt("season_state", 0);
        long deadlineMillis = prefs.getLong("deadline_epoch_millis", 0);

        // Render each widget ID
        if (appWidgetIds != null) {
            for (int appWidgetId : appWidgetIds) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_deadline);
                views.setTextViewText(R.id.deadline_header_label, context.getString(R.string.appwidget_deadline_header_default));
                views.setViewVisibility(R.id.deadline_header_gw, View.GONE);

                // States 3 and 2 are tested before the missing-data test, so they show even
                // without a gameweek or deadline; for example state 2 with an empty gameweek shows
                // the "none" text rather than retry.
                if (seasonState == 3) {
                    // State: Season ended
                    views.setTextViewText(R.id.deadline_date_tv, boldText(context.getString(R.string.appwidget_deadline_season_ended)));
                    views.setOnClickPendingIntent(R.id.deadline_body, getLaunchPendingIntent(context, appWidgetId));
                } else if (seasonState == 2) {
                    // State: No deadline
                    views.setTextViewText(R.id.deadline_date_tv, boldText(context.getString(R.string.appwidget_deadline_none)));
                    views.setOnClickPendingIntent(R.id.deadline_body, getLaunchPendingIntent(context, appWidgetId));
                } else if (seasonState == 0 || deadlineMillis <= 0 || gw.isEmpty()) {
                    // State: No data - provide a retry path
                    views.setTextViewText(R.id.deadline_date_tv, boldText(context.getString(R.string.common_button_retry)));

                    // Wire action to re-fetch the data
                    Intent retryIntent = new Intent(context, WidgetProviderDeadline.class);
                    // Shares the widget id as request code with the countdown intent, but the
                    // different action keeps the two PendingIntents distinct.
                    retryIntent.setAction("com.melvaria.ffm2.ACTION_RETRY_FETCH");
                    retryIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    PendingIntent retryPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    views.setOnClickPendingIntent(R.id.deadline_body, retryPendingIntent);
                } else {
                    // State: Deadline known
                    views.setViewVisibility(R.id.deadline_header_gw, View.VISIBLE);
                    views.setTextViewText(R.id.deadline_header_gw, gw);

                    // A cached deadline already in the past still shows the gameweek, with the
                    // "over" text instead of a date.
                    if (deadlineMillis <= System.currentTimeMillis()) {
                        views.setTextViewText(R.id.deadline_date_tv, boldText(context.getString(R.string.appwidget_deadline_over)));
                    } else {
                        AppUiUtils.updateTimePattern(context);
                        views.setTextViewText(R.id.deadline_date_tv, boldText(AppUiUtils.formatWeekdayDate(new Date(deadlineMillis))));
                    }

                    // Enable the countdown click if the deadline is still ahead
                    if (seasonState == 1 && deadlineMillis > System.currentTimeMillis()) {
                        // This tap target is what sends ACTION_SHOW_COUNTDOWN back to onReceive;
                        // past deadlines or other states open the app instead.
                        Intent smsIntent = new Intent(context, WidgetProviderDeadline.class);
                        smsIntent.setAction(ACTION_SHOW_COUNTDOWN);
                        smsIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, smsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        views.setOnClickPendingIntent(R.id.deadline_body, pendingIntent);
                    } else {
                        views.setOnClickPendingIntent(R.id.deadline_body, getLaunchPendingIntent(context, appWidgetId));
                    }
                }

                // Whatever the state, both header views open the app; only the body's tap action
                // varies by state.
                views.setOnClickPendingIntent(R.id.deadline_header_label, getLaunchPendingIntent(context, appWidgetId));
                views.setOnClickPendingIntent(R.id.deadline_header_gw, getLaunchPendingIntent(context, appWidgetId));
                // Each call sends a full RemoteViews built from scratch, so every state sets its
                // own texts, visibility and tap targets.
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }
    }

    /**
     * Opens the start activity returned by AppUiUtils, reusing it if it is already on top; the
     * widget id as request code gives each widget its own PendingIntent.
     */
    public static PendingIntent getLaunchPendingIntent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, AppUiUtils.getStartActivityClass(context));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns the text with a bold span over its whole length; null gives an empty, unstyled
     * string, and an empty string gets a zero-length span.
     */
    public static CharSequence boldText(String text) {
        if (text == null) return "";
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Returns epoch milliseconds, or 0 for null, empty, unparsable input or a null date;
     * renderDeadlineWidgets treats 0 as no data and shows retry.
     */
    public static long parseDeadlineMillis(String deadlineString) {
        if (deadlineString == null || deadlineString.isEmpty()) {
            return 0;
        }
        try {
            Date date = AppDataStore.instance.parseIsoDate(deadlineString);
            if (date != null) {
                return date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the same broadcast shape as scheduleCountdownTick and the countdown tap, so given one
     * of their actions it matches those PendingIntents for the same widget id.
     */
    public static PendingIntent createActionPendingIntent(Context context, int appWidgetId, String actionStr){
        Intent actionIntent = new Intent(context, WidgetProviderDeadline.class);
        actionIntent.setAction(actionStr);
        actionIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
