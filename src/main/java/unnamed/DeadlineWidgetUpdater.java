/*
 * Runs a per-second countdown on one deadline home-screen widget. Each run computes the time left
 * until deadlineMillis, builds RemoteViews with the header, an optional gameweek label and a days,
 * hours, minutes and seconds string, pushes them, decrements remainingTicks and reposts itself on
 * WidgetProviderDeadline.uiHandler one second later. When the ticks run out or the deadline has
 * passed, it drops the widget id from pendingUpdates, cancels the countdown alarm and hands
 * rendering back to renderDeadlineWidgets. Nothing posts the first run here; the caller must start
 * it.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.melvaria.ffm2.R;
import com.melvaria.ffm2.WidgetProviderDeadline;

import java.util.Locale;

/**
 * Runnable that refreshes the deadline widget countdown every second for a
 * limited number of ticks, then restores the regular widget.
 */
public final class DeadlineWidgetUpdater implements Runnable {

    public final Context          context;
    public final long             deadlineMillis;
    public final AppWidgetManager widgetManager;
    public final int              widgetId;
    public final String           gameweek;

    public int remainingTicks;

    public DeadlineWidgetUpdater(Context context, AppWidgetManager widgetManager,
                                 int widgetId, long deadlineMillis) {
        // The application context is kept so the repeatedly reposted runnable does not hold a
        // shorter-lived context.
        this.context         = context.getApplicationContext();
        this.widgetManager   = widgetManager;
        this.widgetId        = widgetId;
        this.deadlineMillis  = deadlineMillis;
        // Read once at construction; the empty default makes run hide the gameweek label.
        this.gameweek        = this.context
                .getSharedPreferences("ffm_deadline_widget_prefs", Context.MODE_PRIVATE)
                .getString("gameweek", "");
        // Ten ticks at one per second limit the live countdown to about ten seconds before the
        // regular widget is restored.
        this.remainingTicks  = 10;
    }

    @Override
    public void run() {
        long millis   = deadlineMillis - System.currentTimeMillis();
        boolean done  = millis <= 0;

        // This path does not repost, which ends the loop, either after the tenth update or as soon
        // as the deadline is reached.
        if (remainingTicks <= 0 || done) {
            WidgetProviderDeadline.pendingUpdates.remove(Integer.valueOf(widgetId));
            WidgetProviderDeadline.cancelCountdownAlarm(context, widgetId);
            WidgetProviderDeadline.renderDeadlineWidgets(context, widgetManager, new int[]{widgetId});
            return;
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_deadline);
        views.setTextViewText(R.id.deadline_header_label,
                context.getString(R.string.appwidget_deadline_header_default));

        if (gameweek.isEmpty()) {
            views.setViewVisibility(R.id.deadline_header_gw, View.GONE);
        } else {
            views.setViewVisibility(R.id.deadline_header_gw, View.VISIBLE);
            views.setTextViewText(R.id.deadline_header_gw, gameweek);
        }

        views.setOnClickPendingIntent(R.id.deadline_header_label,
                WidgetProviderDeadline.getLaunchPendingIntent(context, widgetId));
        views.setOnClickPendingIntent(R.id.deadline_header_gw,
                WidgetProviderDeadline.getLaunchPendingIntent(context, widgetId));

        if (millis <= 0) millis = 0;
        // Example: 93,784,000 ms is 93,784 s, shown as 01 : 02 : 03 : 04, meaning 1 day, 2 hours,
        // 3 minutes and 4 seconds.
        long totalSeconds = millis / 1000L;
        String dateTime = String.format(Locale.getDefault(), "%02d : %02d : %02d : %02d",
                totalSeconds / 86400L,
                totalSeconds % 86400L / 3600L,
                totalSeconds % 3600L / 60L,
                totalSeconds % 60L);
        String fullStr = dateTime + "\nDays : Hrs : Mins : Secs";
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullStr);

        // The numbers line is enlarged to 1.25x and bolded, while the labels line below is shrunk
        // to 0.85x at normal weight.
        spannable.setSpan(new RelativeSizeSpan(1.25F),
                0, dateTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                0, dateTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Adds one to skip the newline that separates the numbers from the labels.
        int labelStart = dateTime.length() + 1;
        spannable.setSpan(new RelativeSizeSpan(0.85F),
                labelStart, fullStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL),
                labelStart, fullStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        views.setTextViewText(R.id.deadline_date_tv, spannable);

        // Tap to return to static state
        views.setOnClickPendingIntent(R.id.deadline_body,
                WidgetProviderDeadline.createActionPendingIntent(context, widgetId,
                        "com.melvaria.ffm2.ACTION_SHOW_STATIC"));

        // Each tick replaces the widget's whole view set, so the header, the click intents and the
        // body are rebuilt every time.
        widgetManager.updateAppWidget(widgetId, views);
        remainingTicks--;
        // Reposting continues the loop; remainingTicks has already been decremented, so the count
        // drops with every visible update.
        WidgetProviderDeadline.uiHandler.postDelayed(this, 1000L);
    }
}
