package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.GameData;
import server.StandIns;
import unnamed.AppDataStore;

/** Logging in from the launcher, against the sign-in and game stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * Each test is a new start of the app: the singleton of an earlier test (same sandbox) drops
     * its clients (built for earlier stand-in ports), its preferences of the earlier application
     * and its session, as a new process would.
     */
    static void freshProcess() {
        // a new process has no loads of an earlier test's screens left: let them end and land first
        server.StandIns.awaitAppLoads();
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException leftOver) {
            // an earlier test's screen is gone: what its load does with that is not this test's
        }
        // The clients, preferences and session are cleared before initialize and reset run, so
        // anything those build comes from this test's application rather than an earlier test's.
        AppDataStore store = AppDataStore.instance;
        store.accountApi = null;
        store.apiClient2 = null;
        store.eventHandler = null;
        store.prefs = null;
        store.failedLoginCount = 0;
        // A WeakReference to null rather than a null field, so a caller of activityRef.get() finds
        // no activity instead of failing.
        store.activityRef = new java.lang.ref.WeakReference<>(null);
        store.language = "";
        store.initialize((BaseApplication) RuntimeEnvironment.getApplication());
        store.reset();
        // nor a WorkManager: the app's own configuration starts it on first use
        try {
            java.lang.reflect.Field started = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            started.setAccessible(true);
            started.set(null, null);
            androidx.work.impl.WorkManagerImpl.setDelegate(null);
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access fails the test rather than letting it run on an
            // earlier test's WorkManager.
            throw new AssertionError(e);
        }
    }

    /**
     * Polls for at most 15 seconds of wall time, idling the main looper and sleeping 50 ms each
     * round so that replies from background threads can post back. It never fails on timeout; the
     * caller's next assertion reports it. If the condition already holds, no sleep happens and the
     * main looper is idled once.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Runs anything posted during the last sleep, or after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityLogin start() {
        // setup takes the activity through create, start and resume; the idle then runs tasks
        // those steps posted.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Types the account into the form, presses log in and waits for the next screen or a dialog. */
    static Intent logIn(ActivityLogin login, String email, String password) throws InterruptedException {
        ((TextView) login.findViewById(R.id.emailEditText)).setText(email);
        ((TextView) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still returns it. That call gives null when only a dialog appeared, which the
        // failure tests assert.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || errorDialog() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The message of the last dialog shown, unless it is the progress dialog. */
    static String errorDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog, or one without a standard message view, counts as no error.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null || message.getText().length() == 0 ? null : message.getText().toString();
    }

    static void assertOpensMain(Intent main) {
        assertNotNull("ActivityMain was not started", main);
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        // The extra defaults to false, so an intent without it fails here.
        assertTrue(main.getBooleanExtra("fromLogin", false));
    }

    @Test
    public void logInWithTheTestAccountOpensMainWithItsTeam() throws Exception {
        ActivityLogin login = start();
        assertOpensMain(logIn(login, StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD));
        AppDataStore store = AppDataStore.instance;
        assertEquals("1001", store.entryId);
        assertEquals("Loopback Eleven", store.getTeamName());
        // the session token is kept for the account and the game stand-in accepts it
        String token = store.cachePreferences.getString("accessToken", "");
        assertEquals(StandIns.TEST_EMAIL, process.standIns.auth.userForToken(token).email);
    }

    @Test
    public void aWrongPasswordShowsTheIncorrectCredentialsError() throws Exception {
        ActivityLogin login = start();
        assertNull(logIn(login, StandIns.TEST_EMAIL, "Wrong1234"));
        // A wrong password starts no activity and shows the register variant of the incorrect
        // credentials message.
        assertEquals(login.getString(R.string.login_error_incorrect_credentials_register), errorDialog());
    }

    @Test
    public void anEmptyPasswordIsRefused() throws Exception {
        ActivityLogin login = start();
        assertNull(logIn(login, StandIns.TEST_EMAIL, ""));
        // The empty password is caught in the form itself: the error sits on the layout, and no
        // account set was ever written to prefs.
        assertEquals(login.getString(R.string.common_error_empty_field),
                ((TextInputLayout) login.findViewById(R.id.passwordLayout)).getError().toString());
        assertNull(AppDataStore.instance.prefs.getStringSet("accounts", null));
    }

    @Test
    public void withAutoLoginTheNextStartLogsInByItself() throws Exception {
        assertOpensMain(logIn(start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD));
        // commit writes synchronously, so the flag is stored before reset drops the session as a
        // restart would.
        AppDataStore.instance.prefs.edit().putBoolean("auto_login", true).commit();
        AppDataStore.instance.reset();

        ActivityLogin again = start();
        // Nothing is typed on this start, so only a started activity can end the wait.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertOpensMain(shadowOf(again).getNextStartedActivity());
        assertEquals("Loopback Eleven", AppDataStore.instance.getTeamName());
    }

    @Test
    public void continueAsGuestOpensMainWithTheDemoTeam() throws Exception {
        ActivityLogin login = start();
        login.findViewById(R.id.optionsButton).performClick();
        login.findViewById(R.id.guestButton).performClick();
        // The guest intent is started directly on the click, so no wait is needed; fetchInProgress
        // shows the guest load has begun but not ended.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertOpensMain(intent);
        assertTrue(AppDataStore.instance.fetchInProgress);

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        // ActivityMain completes that load: the demo entry 1002 and the static data both arrive.
        waitFor(() -> "1002".equals(AppDataStore.instance.entryId) && AppDataStore.instance.getStaticData() != null);
        assertEquals("Morgan's Marvels", AppDataStore.instance.getTeamName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void logOutFromTheAccountsSheetClearsTheSessionAndReturnsToLogin() throws Exception {
        Intent intent = logIn(start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD);
        assertOpensMain(intent);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        // the tools tab of the last page holds the accounts button
        main.bottomNavigation.setSelectedItemId(R.id.page_5);
        shadowOf(Looper.getMainLooper()).idle();
        main.moreToolsPage.pager.setCurrentItem(1, false);
        waitFor(() -> main.findViewById(R.id.accountsBtn) != null);
        main.findViewById(R.id.accountsBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The logout text sits inside a row, so the loop climbs parents to the first view with a
        // click listener. If the text is not shown, row is null and the test fails on an
        // exception.
        View row = findText(main.getWindow().getDecorView(), main.getString(R.string.account_logout));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        // The per-account prefs file is named from the encoded email plus ".localPrefs". Logout
        // sets the token to "" rather than removing it, since a removed key would read back as the
        // null default.
        assertTrue(next.getBooleanExtra("stayOnLogin", false));
        assertTrue(main.isFinishing());
        assertEquals("", main.getSharedPreferences(unnamed.CredentialCodec.encode(StandIns.TEST_EMAIL) + ".localPrefs", 0)
                .getString("accessToken", null));
    }

    @Test
    public void afterLogInAPointsPushFindsTheAccountsEntry() throws Exception {
        assertOpensMain(logIn(start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD));
        // The push can only post a notification once this permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // the points push reads the signed-in account's entry and token where the login stored them
        Robolectric.buildService(ServiceFCM.class).create().withIntent(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("channel", "pts_update").putExtra("gw", "" + GameData.CURRENT)).startCommand(0, 1);
        String email = unnamed.CredentialCodec.encode(StandIns.TEST_EMAIL);
        waitFor(() -> AppDataStore.instance.findAccount(RuntimeEnvironment.getApplication(), email).notificationPointsTeamGw != 0);
        assertEquals(GameData.CURRENT, AppDataStore.instance.findAccount(RuntimeEnvironment.getApplication(), email).notificationPointsTeamGw);
        assertEquals(process.standIns.data.entries.get(StandIns.TEST_ENTRY).history.get(GameData.CURRENT).size(),
                AppDataStore.instance.findAccount(RuntimeEnvironment.getApplication(), email).notificationPointsTeam.length());
    }

    /** The view showing the text, or null. */
    static View findText(View view, String text) {
        // Depth first, in child order. A TextView matches when its text contains the given text
        // and isShown reports it and its ancestors visible.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a plain View ends the loop at once
        // and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void storedAccountsAreListedAndSwitchedOnTheLoginScreen() throws Exception {
        process.standIns.auth.addUser("second@example.com", "Second123", "Alex", "Morgan");
        GameData.Account second = new GameData.Account();
        second.email = "second@example.com";
        second.firstName = "Alex";
        second.lastName = "Morgan";
        // Entry 1002 is the same entry the guest demo uses, so this account's team is "Morgan's
        // Marvels".
        second.entry = 1002;
        process.standIns.data.accounts.put(second.email, second);
        assertOpensMain(logIn(start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD));
        assertOpensMain(logIn(start(), "second@example.com", "Second123"));
        assertEquals("Morgan's Marvels", AppDataStore.instance.getTeamName());
        // Each successful login stores its account, so two different accounts leave two entries in
        // the set.
        assertEquals(2, AppDataStore.instance.prefs.getStringSet("accounts", null).size());

        // the accounts sheet lists both; picking the other one and confirming logs it in
        ActivityLogin login = start();
        login.findViewById(R.id.accountsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(login.getWindow().getDecorView(), "second@example.com"));
        // The first account's row is picked, so switching away from the second account that is now
        // signed in.
        View row = findText(login.getWindow().getDecorView(), StandIns.TEST_EMAIL);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(login).getNextStartedActivity();
        // Confirming restarts the login screen with accountChanged and stayOnLogin set, while the
        // current screen stays open.
        assertTrue(restart.getBooleanExtra("accountChanged", false));
        // the login screen stays (its sheet closed) and asks for no automatic login of its own
        assertTrue(restart.getBooleanExtra("stayOnLogin", false));
        assertFalse(login.isFinishing());

        // Built from the restart intent, the new login screen signs in the chosen account with no
        // input. last_accessed then holds that account's encoded email.
        ActivityLogin again = Robolectric.buildActivity(ActivityLogin.class, restart).setup().get();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertOpensMain(shadowOf(again).getNextStartedActivity());
        assertEquals(unnamed.CredentialCodec.encode(StandIns.TEST_EMAIL),
                AppDataStore.instance.prefs.getString("last_accessed", ""));
    }
}
