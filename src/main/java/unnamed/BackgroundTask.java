/*
 * Packs one of two deferred jobs into a single Runnable so either can be handed to an executor:
 * forwarding an app event to TTAppEventLogger.h, or rebuilding the home-screen widget. The
 * constructor that is used sets kind and stores its arguments in shared untyped slots (primary,
 * secondary, ids, extra). run switches on kind and casts those slots back to the types that
 * constructor stored. Any kind other than 0 takes the widget path.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.melvaria.ffm2.R;
import com.melvaria.ffm2.WidgetProvider;
import com.tiktok.appevents.TTAppEvent;
import com.tiktok.appevents.TTAppEventLogger;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    // 0 forwards to TTAppEventLogger.h, 1 refreshes the app widget.
    public final byte kind;

    /**
     * primary holds the logger for kind 0 or the Context for kind 1; secondary holds the event or
     * the AppWidgetManager.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean loggedIn;

    /**
     * ids holds a JSONObject for kind 0 and the int[] of widget ids for kind 1; extra holds the
     * event type or the team name. run casts by kind, so a slot filled with the other
     * constructor's type would fail with ClassCastException.
     */
    public final Object ids;
    public final Object extra;

    /**
     * For kind 0 these are passed unchanged to the logger; for kind 1 they become the widget's
     * points and gameweek text.
     */
    public final String pts;
    public final String gameweek;

    public BackgroundTask(TTAppEventLogger logger, TTAppEvent ttAppEventLeaf, TTAppEvent.TTAppEventType type, String pts, JSONObject ids, String gameweek, boolean loggedIn) {
        this.kind = 0;
        primary = logger;
        secondary = ttAppEventLeaf;
        this.loggedIn = loggedIn;
        this.ids = ids;
        extra = type;
        this.pts = pts;
        this.gameweek = gameweek;
    }

    public BackgroundTask(Context context, AppWidgetManager appWidgetManager, int[] widgetIds, boolean loggedIn, String pts, String gameweek, String team) {
        kind = 1;
        primary = context;
        secondary = appWidgetManager;
        ids = widgetIds;
        this.loggedIn = loggedIn;
        this.pts = pts;
        this.gameweek = gameweek;
        extra = team;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TTAppEventLogger.h((TTAppEventLogger)primary, (TTAppEvent)secondary, (TTAppEvent.TTAppEventType)extra, pts, (JSONObject)ids, gameweek, loggedIn);
                break;
            }
            default: {
                Context context = (Context)primary;
                AppWidgetManager manager = (AppWidgetManager)secondary;
                int[] ids = (int[])this.ids;
                String team = (String)extra;
                ExecutorService executor = WidgetProvider.executor;

                // Each run builds fresh RemoteViews from the layout, which is why both branches
                // set the visibility of all four views.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget);

                // Logged out shows only the login view; logged in hides it and shows points,
                // gameweek and team instead.
                if (!loggedIn) {
                    views.setViewVisibility(R.id.pts, View.GONE);
                    views.setViewVisibility(R.id.gameweek, View.GONE);
                    views.setViewVisibility(R.id.team, View.GONE);
                    views.setViewVisibility(R.id.login, View.VISIBLE);
                } else {
                    AdManager.getInstance();
                    views.setViewVisibility(R.id.pts, View.VISIBLE);
                    views.setViewVisibility(R.id.gameweek, View.VISIBLE);
                    views.setViewVisibility(R.id.team, View.VISIBLE);
                    views.setViewVisibility(R.id.login, View.GONE);

                    // Points text is pts followed by the points suffix at 70% size, for example
                    // "54" then a smaller suffix; the gameweek text is the label with gameweek
                    // appended directly.
                    StyledTextBuilder spanBuilder = new StyledTextBuilder(pts);
                    spanBuilder.appendStyled(context.getString(R.string.common_label_points_suffix), SpanFactory.relativeSize(0.7f));
                    views.setTextViewText(R.id.pts, spanBuilder);
                    views.setTextViewText(R.id.gameweek, context.getString(R.string.appwidget_label_gameweek) + gameweek);
                    views.setTextViewText(R.id.team, team);
                }

                // A tap anywhere on the widget root opens the start activity;
                // FLAG_ACTIVITY_SINGLE_TOP reuses it when it is already on top, and request code 0
                // with FLAG_UPDATE_CURRENT updates the same PendingIntent on every refresh.
                Intent launchIntent = new Intent(context, AppUiUtils.getStartActivityClass(context));
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.widget, pendingIntent);

                // One call pushes the same views to every widget id in ids.
                manager.updateAppWidget(ids, views);
                break;
            }
        }
    }
}
