/*
 * Checks each settings entry end to end. openSettings builds the login activity, clicks its
 * settings button and returns the settings view. A test then clicks an entry, answers the bottom
 * sheet or AlertDialog that opens, and reads the result back from the "prefs" SharedPreferences or
 * from the entry's text. Two tests instead log in against StandIns and open the settings inside
 * the main screen, where a choice is checked in AppDataStore's account. After each click the main
 * looper is idled, because sheets, dialogs and stored values appear only once posted work has run.
 * The controller field must be set by openSettings before prefs or pickInSheet is called.
 */
package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandIns;
import unnamed.AppDataStore;

/**
 * The settings page of the login screen (options: settings): each choice made by clicking its
 * entry is stored and shown (or applied) as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Assigned only by openSettings; prefs and pickInSheet read through it and would throw
     * NullPointerException if called before it is set.
     */
    private ActivityController<ActivityLogin> controller;

    /**
     * Runs every task queued on the main looper, so work posted by the last click has happened
     * before the next step looks at views or preferences.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewSettings openSettings() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the settings button is clicked.
        controller = Robolectric.buildActivity(ActivityLogin.class).setup();
        idle();
        controller.get().findViewById(R.id.settingsButton).performClick();
        idle();
        // The settings view is looked up by id inside the activity's settingsPage rather than in
        // the whole window.
        return (ViewSettings) controller.get().settingsPage.findViewById(R.id.viewSettings);
    }

    private StandIns standIns;

    @After
    public void stopServers() {
        if (standIns != null) {
            standIns.stop();
        }
    }

    /** Logs in with the test account and opens the settings from the tools tab of the main screen. */
    private ActivityMain openSettingsInMain() throws InterruptedException {
        standIns = StandIns.start();
        LoginTest.freshProcess();
        Intent intent = LoginTest.logIn(LoginTest.start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD);
        LoginTest.assertOpensMain(intent);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        // page_5 is the last bottom-navigation page. setCurrentItem with false switches the pager
        // without smooth scrolling, so no scroll animation has to run first.
        main.bottomNavigation.setSelectedItemId(R.id.page_5);
        idle();
        main.moreToolsPage.pager.setCurrentItem(1, false);
        // The tools page fills in its views later, so the settings button is polled for instead of
        // being looked up at once.
        LoginTest.waitFor(() -> main.findViewById(R.id.settingsBtn) != null);
        main.findViewById(R.id.settingsBtn).performClick();
        idle();
        return main;
    }

    @Test
    public void alertSwitchInsideMainIsStoredForTheAccount() throws Exception {
        ActivityMain main = openSettingsInMain();
        // The flag is read before the click, so the test checks that it flips rather than
        // expecting a fixed value, whatever the account held at the start.
        boolean before = AppDataStore.instance.findAccount(main, "").priceNotification;
        main.viewSettings.findViewById(R.id.pricecb).performClick();
        assertEquals(!before, AppDataStore.instance.findAccount(main, "").priceNotification);
    }

    @Test
    public void appGuideInsideMainClosesBackToTheSettings() throws Exception {
        ActivityMain main = openSettingsInMain();
        main.viewSettings.findViewById(R.id.onboardingTxt).performClick();
        idle();
        assertTrue(main.onboardingView.isShown());
        main.onboardingView.findViewById(R.id.skipBtn).performClick();
        idle();
        // After the skip, onboardingView is set back to null, which the test takes as the guide
        // being gone; the settings view must then be shown again.
        assertNull(main.onboardingView);
        assertTrue(main.viewSettings.isShown());
    }

    private SharedPreferences prefs() {
        // Opens the same "prefs" file the assertions expect the app to write; mode 0 is
        // MODE_PRIVATE.
        return controller.get().getSharedPreferences("prefs", 0);
    }

    /** Clicks the option row {@code index} of the bottom sheet now shown. */
    private void pickInSheet(int index) {
        // The sheet is the first child of the activity's bottomSheetContainer. Its rows are the
        // children of the first child of bottom_drawer, so index counts rows from the top,
        // starting at 0.
        ViewGroup sheet = (ViewGroup) controller.get().bottomSheetContainer.getChildAt(0);
        ViewGroup options = (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.bottom_drawer)).getChildAt(0);
        options.getChildAt(index).performClick();
        idle();
    }

    @Test
    public void autoLoginSwitchIsStored() {
        ViewSettings settings = openSettings();
        settings.findViewById(R.id.checkBox).performClick();
        // The default is false, so the test fails unless the click actually stored true.
        assertTrue(prefs().getBoolean("auto_login", false));
    }

    @Test
    public void timeFormatPickedInItsSheetIsStoredAndShown() {
        ViewSettings settings = openSettings();
        settings.findViewById(R.id.timeFormatTxt).performClick();
        idle();
        // Picking row 2 must store time_format 2 and leave the entry's text ending with the
        // 24-hour label.
        pickInSheet(2);
        assertEquals(2, prefs().getInt("time_format", 0));
        String shown = ((TextView) settings.findViewById(R.id.timeFormatTxt)).getText().toString();
        assertTrue(shown, shown.endsWith(settings.getContext().getString(R.string.settings_time_format_24_hour)));
    }

    /** A finger on the screen where the sheet's row shows: the sheet lies above its scrim. */
    @Test
    public void timeFormatRowTouchedOnTheScreenIsChosen() {
        ViewSettings settings = openSettings();
        settings.findViewById(R.id.timeFormatTxt).performClick();
        // idleFor moves the looper clock forward one second, unlike idle(), so time-based work
        // runs and the row settles where it will be touched before its screen location is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ViewGroup sheet = (ViewGroup) controller.get().bottomSheetContainer.getChildAt(0);
        View row = ((ViewGroup) ((ViewGroup) sheet.findViewById(R.id.bottom_drawer)).getChildAt(0)).getChildAt(1);
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        // A DOWN and then an UP at the row's centre are dispatched to the decor view, so the touch
        // goes through real hit-testing instead of performClick. If the scrim lay on top it would
        // take the touch and time_format would keep its default of 0.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0);
            controller.get().getWindow().getDecorView().dispatchTouchEvent(event);
            // Obtained events come from a shared pool, so each one is recycled once it has been
            // dispatched.
            event.recycle();
        }
        idle();
        assertEquals(1, prefs().getInt("time_format", 0));
    }

    @Test
    public void languagePickedIsStoredAndTheScreenComesBackInIt() {
        ViewSettings settings = openSettings();
        settings.findViewById(R.id.langTxt).performClick();
        idle();
        // Row 1 of the language sheet must store "de". The second idle lets the screen come back
        // before the first locale of its configuration is checked.
        pickInSheet(1);
        assertEquals("de", prefs().getString("local_lang", ""));
        idle();
        assertEquals("de", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void themeAppliedFromItsSheetIsStored() {
        ViewSettings settings = openSettings();
        settings.findViewById(R.id.themeTxt).performClick();
        idle();
        ViewGroup sheet = (ViewGroup) controller.get().bottomSheetContainer.getChildAt(0);
        // the eighth colour is the dynamic pair, 98 (dark) or 99 (light)
        sheet.findViewById(R.id.btn8).performClick();
        sheet.findViewById(R.id.btnApply).performClick();
        idle();
        // & ~1 clears the lowest bit, so both 98 and 99 give 98 (99 & ~1 = 98). A missing key
        // returns the default -1, which gives -2 and fails.
        assertEquals(98, prefs().getInt("select_theme", -1) & ~1);
        // The default of 0 makes a missing write fail; applying a theme is expected to store -2
        // here.
        assertEquals(-2, prefs().getInt("background_color", 0));
    }

    @Test
    public void backgroundColourChosenInItsDialogIsStoredAndShown() {
        ViewSettings settings = openSettings();
        TextView bgTxt = settings.findViewById(R.id.bgTxt);
        bgTxt.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // find returns the first SeekBar in a depth-first walk of the dialog, which the test
        // treats as the red slider.
        SeekBar red = find(dialog.getWindow().getDecorView(), SeekBar.class);
        // the user drags the red slider
        red.setProgress(red.getProgress() == 0 ? 200 : 0);
        // setProgress reports fromUser as false, so the listener is called directly with true, as
        // a drag by the user would do.
        shadowOf(red).getOnSeekBarChangeListener().onProgressChanged(red, red.getProgress(), true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The default matches the value being excluded, so the test fails both when nothing is
        // written and when -2 is written.
        assertNotEquals(-2, prefs().getInt("background_color", -2));
        assertTrue(bgTxt.getText().toString().endsWith(settings.getContext().getString(R.string.fdr_label_custom)));
    }

    @Test
    public void deadlineNotificationTimeIsStored() {
        ViewSettings settings = openSettings();
        settings.findViewById(R.id.tv1).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = find(dialog.getWindow().getDecorView(), ListView.class);
        // Position 4, the fifth option, must store 24. The entry's text must then end with a line
        // break followed by that same fifth option string.
        options.performItemClick(null, 4, 4);
        idle();
        assertEquals(24, prefs().getInt("notification_time", 2));
        String shown = ((TextView) settings.findViewById(R.id.tv1)).getText().toString();
        assertTrue(shown, shown.endsWith("\n" + settings.getResources().getStringArray(R.array.deadline_notification_options)[4]));
    }

    @Test
    public void deadlineNotificationsTurnedOffCancelTheReminderAlarm() {
        // the reminder the deadline worker has set
        android.app.AlarmManager alarms = (android.app.AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.ALARM_SERVICE);
        // scheduleAlarm is called with 13 and a time one hour ahead (3,600,000 ms) before the
        // screen opens, so the Off choice has an alarm to cancel.
        ServiceNotificationSpawn.scheduleAlarm(RuntimeEnvironment.getApplication(), 13, System.currentTimeMillis() + 3600000L);
        ViewSettings settings = openSettings();
        settings.findViewById(R.id.tv1).performClick();
        idle();
        ListView options = find(((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), ListView.class);
        // Position 0 must store notification_time 0. peekNextScheduledAlarm returning null then
        // shows that no alarm remains.
        options.performItemClick(null, 0, 0);
        idle();
        assertEquals(0, prefs().getInt("notification_time", 2));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    /**
     * Depth-first, pre-order search. It returns v itself if v matches, otherwise the first match
     * among its children in child order, or null when nothing matches, such as a leaf view of
     * another type.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
