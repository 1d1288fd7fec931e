/*
 * Keeps the squad cached in preferences as Base64 text of a Java-serialized ArrayList<CellData>
 * and draws one page of three cells from it. Left and right taps move a page offset,
 * "widget_long_start", in steps of 3 from 0 up to 12, so the last page shows indices 12 to 14.
 * Button taps come back as broadcasts to onReceive, which reloads the cached list and redraws.
 * Refresh and onUpdate queue a LongWidgetUpdateTask on a single-thread executor. The offset is
 * stored once for the provider, not per widget id, so every instance shares one page position.
 */
package com.melvaria.ffm2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;
import android.view.View;
import android.widget.RemoteViews;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdManager;
import unnamed.AppDataStore;
import unnamed.AppUiUtils;
import unnamed.CellData;
import unnamed.FormatUtil;
import unnamed.LongWidgetUpdateTask;

/*
   Widget that shows the squad three players at a time.
*/
public class WidgetProviderLong extends AppWidgetProvider {

    /**
     * A single worker thread, separate from WidgetProviderDeadline's, so this widget's update
     * tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Writes the list in two stages, Java serialization and then Base64, because preferences store
     * only strings; apply() writes in the background, and on IOException nothing is stored.
     */
    public static void savePlayerList(SharedPreferences prefs, ArrayList<CellData> dataList) {
        SharedPreferences.Editor editor = prefs.edit();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(dataList);
            byte[] objectBytes = baos.toByteArray();
            oos.close();
            baos.close();
            // use base64 encoding to store in shared prefs
            baos = new ByteArrayOutputStream();
            // Base64.DEFAULT adds line breaks to the output, and loadPlayerList decodes with the
            // same flag, so the two must stay in step.
            Base64OutputStream b64os = new Base64OutputStream(baos, Base64.DEFAULT);
            b64os.write(objectBytes);
            b64os.close();
            baos.close();
            // Base64 output is plain ASCII, so turning the bytes into a String with the default
            // charset keeps them intact.
            editor.putString("widget_long_data", new String(baos.toByteArray()));
            editor.apply();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Reverses savePlayerList, decoding Base64 and then deserializing; it returns Object, so
     * callers cast to ArrayList<CellData>, and a stored empty string gives null.
     */
    public static Object loadPlayerList(SharedPreferences prefs) throws IOException, ClassNotFoundException {
        byte[] objBytes = prefs.getString("widget_long_data", "{}").getBytes();
        if (objBytes.length == 0) {
            return null;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        Base64InputStream b64is = new Base64InputStream(bais, Base64.DEFAULT);
        // The ObjectInputStream constructor reads the stream header at once, so text that is not
        // such a stream throws IOException here, before readObject.
        ObjectInputStream ois = new ObjectInputStream(b64is);
        return ois.readObject();
    }

    /**
     * Builds the whole widget, pushes it with updateAppWidget and also returns the views, so a
     * caller can change them and push again as the refresh path does.
     */
    public static RemoteViews renderLongWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, ArrayList<CellData> dataList, boolean tripleCaptain, int gameweekPoints, int gameweek, int firstGameweek) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidgetlong);
        AdManager.getInstance();
        // No gameweek yet
        if (gameweek == 0) {
            // Gameweek 0 means none has started, so a message replaces the squad.
            showMessage(context.getString(R.string.appwidget_message_next_season), ActivityMain.class, context, views, appWidgetId);
        } else {
            // A first gameweek later than the current one means the team has no points yet.
            if (firstGameweek > gameweek) {
                showMessage(context.getString(R.string.appwidget_message_no_points), ActivityMain.class, context, views, appWidgetId);

            } else if (dataList.size() < 15) {
                // Fewer than 15 cells sends the user to log in; with 15, the largest index read
                // below, offset 12 plus 2, is 14 and exists.
                showMessage(context.getString(R.string.appwidget_message_login_first), ActivityLogin.class, context, views, appWidgetId);
            } else {
                // These are set explicitly every time because showMessage hides the same views in
                // the other branches.
                views.setViewVisibility(R.id.widget_left_button, View.VISIBLE);
                views.setViewVisibility(R.id.widget_right_button, View.VISIBLE);
                views.setViewVisibility(R.id.gw_container, View.VISIBLE);
                views.setViewVisibility(R.id.players_container, View.VISIBLE);
                views.setViewVisibility(R.id.message, View.GONE);

                views.setTextViewText(R.id.widget_gameweek_points, "" + gameweekPoints);
                // The team name is cut to at most 7 characters; for example a 10-character name
                // shows its first 7, and shorter names show in full.
                views.setTextViewText(R.id.widget_GW_text, AppDataStore.instance.getTeamName().substring(0, Math.min(7, AppDataStore.instance.getTeamName().length())) + "\nGW" + AppDataStore.getGameweekName(gameweek));

                // Set up  click on refresh button
                Intent intent = new Intent(context, WidgetProviderLong.class);
                intent.putExtra("WIDGET.ID", appWidgetId);
                intent.setAction("REFRESH.BUTTON");
                // The id extra equals the request code and each button has its own action, so an
                // existing PendingIntent reused without FLAG_UPDATE_CURRENT still carries the
                // right id.
                views.setOnClickPendingIntent(R.id.widget_refresh, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE));

                // Set up click on right button
                intent = new Intent(context, WidgetProviderLong.class);
                intent.putExtra("WIDGET.ID", appWidgetId);
                intent.setAction("RIGHT.BUTTON");
                views.setOnClickPendingIntent(R.id.widget_right_button, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE));

                // Set up click on left button
                intent = new Intent(context, WidgetProviderLong.class);
                intent.putExtra("WIDGET.ID", appWidgetId);
                intent.setAction("LEFT.BUTTON");
                views.setOnClickPendingIntent(R.id.widget_left_button, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE));

                // The offset comes from preferences, not a parameter; onReceive saves it with
                // apply(), which updates the in-memory value at once, so this read sees the new
                // page.
                int widgetLongStart = context.getSharedPreferences(FormatUtil.getPrefsName(2), Context.MODE_PRIVATE).getInt("widget_long_start", 0);

                for (int j = 0; j < 3; j++) {
                    int layoutId = 0;
                    if (j == 0) {
                        layoutId = R.id.widget_players_layout_1;
                    } else if (j == 1) {
                        layoutId = R.id.widget_players_layout_2;
                    } else if (j == 2) {
                        layoutId = R.id.widget_players_layout_3;
                    }

                    Intent startIntent = new Intent(context, AppUiUtils.getStartActivityClass(context));
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // All three slots get the same launch PendingIntent, so a tap on any player
                    // opens the app.
                    views.setOnClickPendingIntent(layoutId, PendingIntent.getActivity(context, appWidgetId, startIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                    // Clear the view
                    views.removeAllViews(layoutId);
                    // Slot j shows index offset plus j; for example offset 6 shows cells 6, 7 and
                    // 8.
                    CellData cell = dataList.get(widgetLongStart + j);

                    RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widgetcell);
                    rv.setImageViewResource(R.id.imageView1, AppUiUtils.getPitchIconRes(cell.teamId, cell.elementType));
                    rv.setTextViewText(R.id.textView1, cell.webName);
                    rv.setTextViewText(R.id.textView2, cell.fixtureText);

                    if (cell.isCaptain) {
                        rv.setImageViewResource(R.id.imageView2, tripleCaptain ? R.drawable.action_cap_inv : R.drawable.action_cap);
                        rv.setViewVisibility(R.id.imageView2, View.VISIBLE);
                    }
                    if (cell.isViceCaptain) {
                        // Captain and vice-captain share imageView2, so if both flags are set, the
                        // vice-captain icon set here wins; triple captain switches both to the
                        // inverted icons.
                        rv.setImageViewResource(R.id.imageView2, tripleCaptain ? R.drawable.action_vcap_inv : R.drawable.action_vcap);
                        rv.setViewVisibility(R.id.imageView2, View.VISIBLE);
                    }
                    if (cell.inDreamTeam) {
                        rv.setImageViewResource(R.id.imageView3, R.drawable.action_dreamteam);
                        rv.setViewVisibility(R.id.imageView3, View.VISIBLE);
                    }
                    // chanceOfPlaying is matched either as a percentage or as a small code from 1
                    // to 4; any other value, such as 100, leaves the injury icon unset.
                    if (cell.chanceOfPlaying == 0 || cell.chanceOfPlaying == 1) {
                        rv.setImageViewResource(R.id.imageView4, R.drawable.inj_0);
                        rv.setViewVisibility(R.id.imageView4, View.VISIBLE);
                    } else if (cell.chanceOfPlaying == 25 || cell.chanceOfPlaying == 2) {
                        rv.setImageViewResource(R.id.imageView4, R.drawable.inj_25);
                        rv.setViewVisibility(R.id.imageView4, View.VISIBLE);
                    } else if (cell.chanceOfPlaying == 50 || cell.chanceOfPlaying == 3) {
                        rv.setImageViewResource(R.id.imageView4, R.drawable.inj_50);
                        rv.setViewVisibility(R.id.imageView4, View.VISIBLE);
                    } else if (cell.chanceOfPlaying == 75 || cell.chanceOfPlaying == 4) {
                        rv.setImageViewResource(R.id.imageView4, R.drawable.inj_75);
                        rv.setViewVisibility(R.id.imageView4, View.VISIBLE);
                    }
                    views.addView(layoutId, rv);
                }
            }
        }
        // Restore the refresh button and hide the progress bar.
        views.setViewVisibility(R.id.widget_refresh, View.VISIBLE);
        views.setViewVisibility(R.id.widget_progress_layout, View.INVISIBLE);

        // Sends the views built above; the refresh path then changes and resends them.
        appWidgetManager.updateAppWidget(appWidgetId, views);

        return views;
    }

    /**
     * Hides the player page and buttons, shows the message text and makes a tap on it open
     * activity c; the target class keeps this PendingIntent apart from the cell launch intent that
     * shares its request code.
     */
    public static void showMessage(String message, @SuppressWarnings("SameParameterValue") Class<?> c, Context context, RemoteViews views, int appWidgetId) {
        views.setViewVisibility(R.id.widget_left_button, View.GONE);
        views.setViewVisibility(R.id.widget_right_button, View.GONE);
        views.setViewVisibility(R.id.gw_container, View.GONE);
        views.setViewVisibility(R.id.players_container, View.GONE);
        views.setViewVisibility(R.id.message, View.VISIBLE);
        views.setTextViewText(R.id.message, message);
        // launch activity when the user clicks on the message
        Intent appIntent = new Intent(context, c);
        appIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        views.setOnClickPendingIntent(R.id.message, PendingIntent.getActivity(context, appWidgetId, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * super.onReceive runs first so standard update broadcasts reach onUpdate; the custom button
     * actions are then handled here.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A missing id extra falls back to 1.
        int appWidgetId = intent.getIntExtra("WIDGET.ID", 1);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        SharedPreferences prefs = context.getSharedPreferences(FormatUtil.getPrefsName(2), Context.MODE_PRIVATE);
        ArrayList<CellData> playerList;
        RemoteViews views;
        int widgetLongStart = prefs.getInt("widget_long_start", 0);
        int widgetPoints = prefs.getInt("widget_points", 0);
        int widgetGameweek = prefs.getInt("widget_gameweek", 0);
        int widgetFirstGameweek = prefs.getInt("widget_first_gameweek", 0);
        // Right moves forward only while the offset is below 12; for example 9 becomes 12, and at
        // 12 the tap is ignored.
        if (intent.getAction().equals("RIGHT.BUTTON") && widgetLongStart != 12) {
            widgetLongStart += 3;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("widget_long_start", widgetLongStart);
            editor.apply();
            try {
                //noinspection unchecked
                playerList = (ArrayList<CellData>) loadPlayerList(prefs);
                boolean tripleCaptain = prefs.getBoolean("widget_triple_captain", false);
                renderLongWidget(context, appWidgetManager, appWidgetId, playerList, tripleCaptain, widgetPoints, widgetGameweek, widgetFirstGameweek);
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (intent.getAction().equals("LEFT.BUTTON") && widgetLongStart > 0) {
            // Left moves back only from above 0, so the offset steps down to 0 and stops there.
            widgetLongStart -= 3;
            // Remember the new page
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("widget_long_start", widgetLongStart);
            editor.apply();
            try {
                //noinspection unchecked
                playerList = (ArrayList<CellData>) loadPlayerList(prefs);
                boolean tripleCaptain = prefs.getBoolean("widget_triple_captain", false);
                renderLongWidget(context, appWidgetManager, appWidgetId, playerList, tripleCaptain, widgetPoints, widgetGameweek, widgetFirstGameweek);
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (intent.getAction().equals("REFRESH.BUTTON")) {
            try {
                //noinspection unchecked
                playerList = (ArrayList<CellData>) loadPlayerList(prefs);
                boolean tripleCaptain = prefs.getBoolean("widget_triple_captain", false);
                // renderLongWidget has already pushed the current page; this second push swaps the
                // refresh button for the progress bar, and the next renderLongWidget call restores
                // both.
                views = renderLongWidget(context, appWidgetManager, appWidgetId, playerList, tripleCaptain, widgetPoints, widgetGameweek, widgetFirstGameweek);

                // Disable the refresh button and show progress bar
                views.setViewVisibility(R.id.widget_refresh, View.INVISIBLE);
                views.setViewVisibility(R.id.widget_progress_layout, View.VISIBLE);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            } catch (IOException | ClassNotFoundException ex) {
                ex.printStackTrace();
                // If the cached list cannot be read, the page is not reset and no fetch is queued.
                return;
            }
            // Forget which page we are on.
            SharedPreferences.Editor editor = prefs.edit();
            // Resetting to the first page here means the render after the fetch starts at index 0.
            editor.putInt("widget_long_start", 0);
            editor.apply();
            // Reload the data for all widgets in the background
            final ComponentName componentName = new ComponentName(context.getPackageName(), WidgetProviderLong.class.getName());
            final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            // This path passes true and onUpdate passes false; both cover the given ids on the
            // same executor.
            LongWidgetUpdateTask task = new LongWidgetUpdateTask(context, true, appWidgetIds, appWidgetManager);
            executor.execute(task);
        }
    }

    /**
     * A system update queues a LongWidgetUpdateTask for the given ids with the flag false, without
     * touching the page offset.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LongWidgetUpdateTask task = new LongWidgetUpdateTask(context, false, appWidgetIds, appWidgetManager);
        executor.execute(task);
    }

}
