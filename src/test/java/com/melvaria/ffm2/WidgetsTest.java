/*
 * Robolectric tests that place each of the three home-screen widgets on a shadow widget host and
 * check the views their providers draw. A widget is created with host.createWidget, and its
 * provider's background work is awaited by waiting on an empty task submitted to that provider's
 * static executor. Each test then idles the main looper so that updates posted to the main thread
 * are applied before the views are read with host.getViewFor. After logIn, each test sends an
 * APPWIDGET_UPDATE broadcast for the one widget id and polls with PushMessagesTest.waitFor until
 * the logged-in views appear.
 */
package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppDataStore;

/** The three home-screen widgets, placed and updated as a widget host does, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Rule
    public final NewProcess process = new NewProcess();
    private Context app;
    /**
     * Shadow of the app's AppWidgetManager: createWidget places a provider's layout and getViewFor
     * returns the views as the provider last set them.
     */
    private ShadowAppWidgetManager host;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(app));
        // a new process has no widget work of an earlier one left: let it land before a widget is placed
        WidgetProvider.executor.submit(() -> { }).get();
        WidgetProviderLong.executor.submit(() -> { }).get();
        WidgetProviderDeadline.executor.submit(() -> { }).get();
        // get() blocks until each empty task has run, and idling the main looper applies any view
        // updates that work posted, so every test starts with nothing pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the test account through the login screen, as the user does. */
    static void logIn() throws InterruptedException {
        LoginTest.assertOpensMain(LoginTest.logIn(LoginTest.start(), server.StandIns.TEST_EMAIL, server.StandIns.TEST_PASSWORD));
    }

    private String text(View root, int id) {
        // Throws if the id is missing from the layout or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void smallWidgetShowsTeamGameweekAndPoints() throws Exception {
        // The wait on the executor below lets the update work started by placing the widget finish
        // before its views are checked.
        int id = host.createWidget(WidgetProvider.class, R.layout.appwidget);
        // logged out: only the login text
        WidgetProvider.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, host.getViewFor(id).findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, host.getViewFor(id).findViewById(R.id.team).getVisibility());

        logIn();
        // The broadcast goes to the provider class with this single id, as a host's update would.
        // The work runs on the executor, so waitFor polls until the team view is shown.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, WidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        PushMessagesTest.waitFor(() -> host.getViewFor(id).findViewById(R.id.team).getVisibility() == View.VISIBLE);
        View view = host.getViewFor(id);
        JSONObject entry = AppDataStore.instance.getEntry();
        assertEquals("Loopbac", text(view, R.id.team));
        assertEquals("GW 12", text(view, R.id.gameweek));
        // Points come from the stored entry rather than a fixed number; the small widget appends "
        // pts".
        assertEquals(entry.optString("summary_event_points") + " pts", text(view, R.id.pts));
        assertEquals(View.GONE, view.findViewById(R.id.login).getVisibility());
    }

    @Test
    public void longWidgetListsTheSquadPageByPage() throws Exception {
        int id = host.createWidget(WidgetProviderLong.class, R.layout.appwidgetlong);
        // with no stored credentials the update draws nothing: the widget only asks to log in
        WidgetProviderLong.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, host.getViewFor(id).findViewById(R.id.message).getVisibility());
        assertEquals(app.getString(R.string.appwidget_message_login_first), text(host.getViewFor(id), R.id.message));

        logIn();
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, WidgetProviderLong.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // The null check lets polling go on while the players container is not yet in the drawn
        // views.
        PushMessagesTest.waitFor(() -> host.getViewFor(id).findViewById(R.id.players_container) != null
                && host.getViewFor(id).findViewById(R.id.players_container).getVisibility() == View.VISIBLE);
        View view = host.getViewFor(id);
        assertEquals(View.GONE, view.findViewById(R.id.message).getVisibility());
        assertEquals("Loopbac\nGW12", text(view, R.id.widget_GW_text));
        assertEquals(AppDataStore.instance.getEntry().optString("summary_event_points"), text(view, R.id.widget_gameweek_points));
        String first = text(((ViewGroup) view.findViewById(R.id.widget_players_layout_1)).getChildAt(0), R.id.textView1);
        assertTrue(!first.isEmpty());

        // the right arrow shows the next three players
        app.sendBroadcast(new Intent("RIGHT.BUTTON").setClass(app, WidgetProviderLong.class).putExtra("WIDGET.ID", id));
        shadowOf(Looper.getMainLooper()).idle();
        view = host.getViewFor(id);
        String fourth = text(((ViewGroup) view.findViewById(R.id.widget_players_layout_1)).getChildAt(0), R.id.textView1);
        assertTrue(!fourth.isEmpty() && !fourth.equals(first));

        // refresh reloads from the stand-in and starts again at the first page
        app.sendBroadcast(new Intent("REFRESH.BUTTON").setClass(app, WidgetProviderLong.class).putExtra("WIDGET.ID", id));
        // Refresh goes through the executor, so the test polls until the first row shows the first
        // page's player again. The invisible progress layout then shows the load finished.
        PushMessagesTest.waitFor(() -> first.equals(text(((ViewGroup) host.getViewFor(id).findViewById(R.id.widget_players_layout_1)).getChildAt(0), R.id.textView1)));
        assertEquals(View.INVISIBLE, host.getViewFor(id).findViewById(R.id.widget_progress_layout).getVisibility());
    }

    @Test
    public void deadlineWidgetCountsDownOnTapAndReturnsOnTheAlarm() throws Exception {
        int id = host.createWidget(WidgetProviderDeadline.class, R.layout.appwidget_deadline);
        // The deadline widget needs no login; its header shows once the update has filled it.
        PushMessagesTest.waitFor(() -> host.getViewFor(id).findViewById(R.id.deadline_header_gw).getVisibility() == View.VISIBLE);
        View view = host.getViewFor(id);
        assertEquals("Gameweek 13", text(view, R.id.deadline_header_gw));
        // Kept to compare against the text restored by the alarm.
        String date = text(view, R.id.deadline_date_tv);
        // the header opens the start activity (the login screen: no account is stored)
        view.findViewById(R.id.deadline_header_label).performClick();
        assertEquals(ActivityLogin.class.getName(),
                shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());

        // a tap on the body starts the countdown and sets its timeout alarm
        view.findViewById(R.id.deadline_body).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While counting down, the date view's text ends with the units label instead of the date.
        assertTrue(text(host.getViewFor(id), R.id.deadline_date_tv).endsWith("Days : Hrs : Mins : Secs"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The earliest scheduled alarm, left in place so it can be fired below.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);

        // the timeout alarm brings back the date
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(date, text(host.getViewFor(id), R.id.deadline_date_tv));
    }
}
