/*
 * Robolectric tests of the leagues page. Each test logs the test account in, builds the main
 * activity, selects the leagues tab and waits for the league "Loopback Classic" before acting.
 * Actions go through the UI: tap climbs from a text to its nearest clickable ancestor, menu items
 * go through MainScreenTest.tapMenuItem, and dialogs through confirmWith and pickShah. Results are
 * checked both on screen and in process.standIns.data, which some tests also change directly to
 * set up leagues or to make a request fail. Many flows end by waiting for leaguesReloaded, so
 * assertions see the list only after its reload. Leagues are looked up by name with league, or by
 * id such as 501.
 */
package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import server.GameData;
import server.StandIns;

/** The leagues page of the test account, from the login screen, against the game stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeaguesTest {
    /**
     * Gives each test its own NewProcess. Its standIns data is both the source of expected values
     * and the place where server-side changes are checked.
     */
    @Rule
    public final NewProcess process = new NewProcess();

    /** Logs the test account in and opens the leagues page of the main screen. */
    static ActivityMain openLeagues() throws InterruptedException {
        Intent intent = LoginTest.logIn(LoginTest.start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD);
        // Checks that the login led to the main screen before that activity is built from the
        // intent.
        LoginTest.assertOpensMain(intent);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        // bottomNavigation is checked for null before isContentVisible, since the tab cannot be
        // selected until the view exists.
        LoginTest.waitFor(() -> main.bottomNavigation != null && main.isContentVisible());
        main.bottomNavigation.setSelectedItemId(R.id.page_2);
        // The "Loopback Classic" row appearing marks the leagues list as loaded.
        LoginTest.waitFor(() -> shown(main, "Loopback Classic") != null);
        return main;
    }

    static View shown(ActivityMain main, String text) {
        return LoginTest.findText(main.getWindow().getDecorView(), text);
    }

    /** Taps the row, card or button that shows the text. */
    static void tap(ActivityMain main, String text) {
        View view = shown(main, text);
        assertNotNull("nothing shows " + text, view);
        // Climbs parent views until one has a click listener; for example, a name label leads to
        // its row. That ancestor receives the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The create/join screen from the leagues page's menu, on its join (0) or create (1) tab. */
    static unnamed.CreateJoinLeagueView openCreateJoin(ActivityMain main, int tab) throws InterruptedException {
        // Create/join is opened from the leagues page's toolbar menu.
        MainScreenTest.tapMenuItem(main, R.string.league_create_join_title);
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.CreateJoinLeagueView view = main.createJoinLeagueView;
        assertNotNull(view);
        ((TabLayout) view.findViewById(R.id.tabs)).getTabAt(tab).select();
        // The join tab counts as ready when page1Layout exists, the create tab when submitButton
        // exists. In both cases the pager must also be on that tab.
        LoginTest.waitFor(() -> (tab == 0 ? view.page1Layout : view.submitButton) != null && view.pager.getCurrentItem() == tab);
        return view;
    }

    /** The leagues page is back and its reload (after a league changed) has finished. */
    static boolean leaguesReloaded(ActivityMain main) {
        // True only when the content is visible and the leagues fragment's current loadTask has
        // FINISHED. A task still pending or running keeps this false.
        return main.isContentVisible() && main.toolsPage.leaguesFragment.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED;
    }

    static GameData.League league(StandIns standIns, String name) {
        // Linear search by name over all leagues. It returns the first match in the map's
        // iteration order, or null when none matches.
        for (GameData.League league : standIns.data.leagues.values()) {
            if (league.name.equals(name)) {
                return league;
            }
        }
        return null;
    }

    @Test
    public void aClassicLeagueCreatedShowsInTheListWithItsOwnerAsAdmin() throws Exception {
        ActivityMain main = openLeagues();
        unnamed.CreateJoinLeagueView view = openCreateJoin(main, 1);
        // Button1 picks the league type. The test expects classic scoring, stored as "c".
        view.leagueLayout.findViewById(R.id.Button1).performClick();
        // passwordInput and confirmInput take the league name typed twice. Both must match for the
        // league to be created.
        view.passwordInput.setText("Office Cup");
        view.confirmInput.setText("Office Cup");
        view.submitButton.performClick();
        // Waits for the create/join view to close and the new name to appear in the list.
        LoginTest.waitFor(() -> main.createJoinLeagueView == null && shown(main, "Office Cup") != null);
        assertNotNull(shown(main, "Office Cup"));
        GameData.League created = league(process.standIns, "Office Cup");
        assertEquals("c", created.scoring);
        // The creating account becomes the league's admin entry.
        assertEquals(StandIns.TEST_ENTRY, created.adminEntry);
    }

    @Test
    public void aNameTypedDifferentlyTheSecondTimeIsRefused() throws Exception {
        ActivityMain main = openLeagues();
        unnamed.CreateJoinLeagueView view = openCreateJoin(main, 1);
        // Button2 picks the head-to-head type. The mismatch is refused before anything is sent, so
        // no league is created.
        view.leagueLayout.findViewById(R.id.Button2).performClick();
        view.passwordInput.setText("Office Cup");
        view.confirmInput.setText("Office Cap");
        view.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mismatch error is shown on the confirmation field's layout.
        assertEquals(main.getString(R.string.league_error_name_mismatch), view.confirmLayout.getError().toString());
        assertNull(league(process.standIns, "Office Cup"));
    }

    @Test
    public void aLeagueIsJoinedByItsCode() throws Exception {
        // Creates a classic league owned by entry 1004, which the test account is not in, before
        // the app loads, so its code can be entered.
        GameData.League other = process.standIns.data.newLeague("Becker's Friends", "c", 1004);
        ActivityMain main = openLeagues();
        unnamed.CreateJoinLeagueView view = openCreateJoin(main, 0);
        // Button1 on the join page leads to the code entry, and button3 on page2Layout submits it.
        view.page1Layout.findViewById(R.id.Button1).performClick();
        view.nameInputEdit.setText(other.code);
        view.page2Layout.findViewById(R.id.button3).performClick();
        LoginTest.waitFor(() -> main.createJoinLeagueView == null && shown(main, "Becker's Friends") != null);
        // Joining adds the test entry to the league's members in the data.
        assertTrue(other.members.contains(StandIns.TEST_ENTRY));
        assertNotNull(shown(main, "Becker's Friends"));
    }

    @Test
    public void aWrongCodeIsShownOnTheCodeField() throws Exception {
        ActivityMain main = openLeagues();
        unnamed.CreateJoinLeagueView view = openCreateJoin(main, 0);
        view.page1Layout.findViewById(R.id.Button1).performClick();
        // "nosuch" matches no league code. The error appears on the code field and the create/join
        // view stays open.
        view.nameInputEdit.setText("nosuch");
        view.page2Layout.findViewById(R.id.button3).performClick();
        LoginTest.waitFor(() -> view.nameInputLayout.getError() != null);
        assertEquals("Invalid code.", view.nameInputLayout.getError().toString());
        assertNotNull(main.createJoinLeagueView);
    }

    @Test
    public void aLeagueRowOpensItsStandings() throws Exception {
        ActivityMain main = openLeagues();
        tap(main, "Loopback Classic");
        assertNotNull(main.leagueStandingsView);
        LoginTest.waitFor(() -> shown(main, "Shah Stars") != null);
        assertNotNull(shown(main, "Becker Ballers"));
        // The standings view keeps the league's name as its searchText.
        assertEquals("Loopback Classic", main.leagueStandingsView.searchText);
    }

    @Test
    public void anH2hLeagueRowOpensItsStandings() throws Exception {
        ActivityMain main = openLeagues();
        tap(main, "Loopback Head to Head");
        assertNotNull(main.h2hStandingsView);
        LoginTest.waitFor(() -> shown(main, "Ito United") != null);
        assertNotNull(shown(main, "Ito United"));
    }

    @Test
    public void theAdminRenamesTheLeague() throws Exception {
        ActivityMain main = openLeagues();
        // adminItem exists only after the standings have loaded, so the menu is tapped once it
        // appears.
        tapLeagueMenu(main, "Loopback Classic", () -> main.leagueStandingsView.adminItem != null, R.string.menu_administer);
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.LeagueAdministerView admin = main.leagueAdministerView;
        assertNotNull(admin);
        LoginTest.waitFor(() -> admin.nameInput != null);
        // The admin screen shows the league's code, lp5c01, in textView0.
        assertTrue(((TextView) admin.findViewById(R.id.textView0)).getText().toString().contains("lp5c01"));
        admin.nameInput.setText("Loopback Premier");
        admin.findViewById(R.id.button2).performClick();
        LoginTest.waitFor(() -> main.leagueAdministerView == null && shown(main, "Loopback Premier") != null);
        // League 501 is "Loopback Classic"; the rename must reach the data as well as the list.
        assertEquals("Loopback Premier", process.standIns.data.leagues.get(501).name);
        assertNotNull(shown(main, "Loopback Premier"));
    }

    @Test
    public void aLeagueMadeFavouriteShowsOnTheFavouritesTab() throws Exception {
        ActivityMain main = openLeagues();
        tapLeagueMenu(main, "Loopback Classic", () -> main.leagueStandingsView.favouriteItem != null, R.string.favourite_league_add);
        // Back closes the standings. The leagues list then reloads, and tab 2 of the bottom bar
        // shows the favourites.
        main.getOnBackPressedDispatcher().onBackPressed();
        LoginTest.waitFor(() -> leaguesReloaded(main));
        assertNull(main.leagueStandingsView);
        main.toolsPage.bottomBar.getTabAt(2).select();
        LoginTest.waitFor(() -> main.toolsPage.favouritesFragment.contentLayout != null
                && LoginTest.findText(main.toolsPage.favouritesFragment.contentLayout, "Loopback Classic") != null);
        assertNotNull(LoginTest.findText(main.toolsPage.favouritesFragment.contentLayout, "Loopback Classic"));
    }

    @Test
    public void lastSeasonsLeagueIsRenewedFromCreateJoin() throws Exception {
        ActivityMain main = openLeagues();
        // The renew screen is reached from the create/join view's own menu.
        MainScreenTest.tapMenuItem(main, R.string.league_create_join_title);
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenTest.tapMenuItem(main, R.string.league_renew_title);
        LoginTest.waitFor(() -> shown(main, "Loopback Old Boys") != null);
        // The row holding the name also holds its renewButton.
        View row = (View) shown(main, "Loopback Old Boys").getParent();
        row.findViewById(R.id.renewButton).performClick();
        // the row goes once the league is renewed
        LoginTest.waitFor(() -> row.getParent() == null);
        assertNull(shown(main, "Loopback Old Boys"));
        // Renewing removes league 401 from the renewable leagues and makes the test entry the
        // admin of the new league.
        assertNull(process.standIns.data.renewable.get(401));
        assertEquals(StandIns.TEST_ENTRY, league(process.standIns, "Loopback Old Boys").adminEntry);
        // Other renewable leagues stay listed.
        assertNotNull(shown(main, "Loopback Knockout"));
    }

    /** The administer screen of the test account's own league "Loopback Classic". */
    static unnamed.LeagueAdministerView administer(ActivityMain main) throws InterruptedException {
        // deleteButton being set marks the admin screen as built.
        tapLeagueMenu(main, "Loopback Classic", () -> main.leagueStandingsView.adminItem != null, R.string.menu_administer);
        unnamed.LeagueAdministerView admin = main.leagueAdministerView;
        LoginTest.waitFor(() -> admin.deleteButton != null);
        return admin;
    }

    /**
     * Depth-first search for the first ListView, starting with the view itself; returns null if
     * there is none.
     */
    static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Searches the field's entries for "Shah" and picks Priya Shah. */
    static void pickShah(TextView input, View searchButton) throws InterruptedException {
        // The search itself is run by the admin screen; this helper only types "Shah" and triggers
        // it.
        input.setText("Shah");
        searchButton.performClick();
        // the entries found are offered in a list dialog (after the search's progress dialog)
        LoginTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        ListView picker = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Clicks position 0, expected to be Priya Shah. performItemClick needs a row view, so one
        // is made from the adapter.
        picker.performItemClick(picker.getAdapter().getView(0, null, picker), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking an entry puts that name into the field.
        assertEquals("Priya Shah", input.getText().toString());
    }

    /** Types the text into the confirmation dialog on screen and presses yes. */
    static void confirmWith(String text) {
        // Acts on the most recent dialog, so it must be called while the confirmation dialog is
        // the latest one shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editText_1)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theAdminBansAnEntryFoundBySearch() throws Exception {
        ActivityMain main = openLeagues();
        unnamed.LeagueAdministerView admin = administer(main);
        // On the admin screen, the codeInput and editButton pair is the search used for banning.
        pickShah(admin.codeInput, admin.editButton);
        // Saving bans entry 1003, the entry picked as Priya Shah, and removes it from the members.
        admin.saveButton.performClick();
        LoginTest.waitFor(() -> main.leagueAdministerView == null && leaguesReloaded(main));
        assertTrue(process.standIns.data.leagues.get(501).banned.contains(1003));
        assertTrue(!process.standIns.data.leagues.get(501).members.contains(1003));
    }

    @Test
    public void theAdminDeletesTheLeague() throws Exception {
        ActivityMain main = openLeagues();
        // button5 asks for deletion; league 501 must still exist until the confirmation is typed.
        administer(main).findViewById(R.id.button5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(process.standIns.data.leagues.get(501));
        confirmWith("1234");
        LoginTest.waitFor(() -> main.leagueAdministerView == null && leaguesReloaded(main));
        assertNull(process.standIns.data.leagues.get(501));
        assertNull(shown(main, "Loopback Classic"));
    }

    @Test
    public void theAdminHandsTheLeagueOverAfterTypingTheConfirmation() throws Exception {
        ActivityMain main = openLeagues();
        unnamed.LeagueAdministerView admin = administer(main);
        // The scoringInput and copyButton pair picks the new admin. deleteButton then asks for the
        // handover confirmation.
        pickShah(admin.scoringInput, admin.copyButton);
        admin.deleteButton.performClick();
        confirmWith("1234");
        LoginTest.waitFor(() -> main.leagueAdministerView == null && leaguesReloaded(main));
        // The picked entry, 1003, becomes league 501's admin.
        assertEquals(1003, process.standIns.data.leagues.get(501).adminEntry);
    }

    @Test
    public void aMemberLeavesALeagueAfterTypingTheConfirmation() throws Exception {
        // A league owned by entry 1004 with the test entry added as a member, so the test account
        // has one it can leave.
        GameData.League other = process.standIns.data.newLeague("Becker's Friends", "c", 1004);
        other.members.add(StandIns.TEST_ENTRY);
        ActivityMain main = openLeagues();
        leave(main, "Becker's Friends", () -> main.leagueStandingsView.leaveItem != null);
        LoginTest.waitFor(() -> main.leagueStandingsView == null && leaguesReloaded(main));
        // Leaving removes the test entry from the members, and the league leaves the list.
        assertTrue(!other.members.contains(StandIns.TEST_ENTRY));
        assertNull(shown(main, "Becker's Friends"));
    }

    /** Opens the league's standings and, once their menu offers it, taps the menu item. */
    static void tapLeagueMenu(ActivityMain main, String name, java.util.function.BooleanSupplier offered, int title) throws InterruptedException {
        // Opens the league's standings, waits for the supplied check, then taps the menu item.
        tap(main, name);
        LoginTest.waitFor(offered);
        MainScreenTest.tapMenuItem(main, title);
    }

    /** Opens the league's standings and, once their menu offers it, leaves the league. */
    static void leave(ActivityMain main, String name, java.util.function.BooleanSupplier offered) throws InterruptedException {
        // Every leave is confirmed with "1234".
        tapLeagueMenu(main, name, offered, R.string.menu_leave_league);
        confirmWith("1234");
    }

    @Test
    public void aMemberLeavesAnH2hLeagueAfterTypingTheConfirmation() throws Exception {
        ActivityMain main = openLeagues();
        leave(main, "Loopback Head to Head", () -> main.h2hStandingsView.leaveItem != null);
        GameData.League h2h = league(process.standIns, "Loopback Head to Head");
        // Waits on the data's membership and the closed h2h view rather than on leaguesReloaded.
        LoginTest.waitFor(() -> !h2h.members.contains(StandIns.TEST_ENTRY) && main.h2hStandingsView == null);
        assertTrue(!h2h.members.contains(StandIns.TEST_ENTRY));
    }

    @Test
    public void inviteSharesTheLeagueCode() throws Exception {
        ActivityMain main = openLeagues();
        tapLeagueMenu(main, "Loopback Classic", () -> main.leagueStandingsView.inviteItem != null, R.string.menu_invite);
        // Waits for the share chooser to be started, since it appears only after the code has been
        // fetched.
        LoginTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser carries the share intent in EXTRA_INTENT, and that intent's text must
        // contain the league code.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("lp5c01"));
    }

    @Test
    public void aRefusedInviteCodeShowsTheError() throws Exception {
        ActivityMain main = openLeagues();
        // the account left the league on another device, so the code is refused
        tap(main, "Loopback Classic");
        LoginTest.waitFor(() -> main.leagueStandingsView.inviteItem != null);
        // Removes the test entry after the menu is built but before invite is tapped, so the code
        // request is refused. The cast to Integer makes this remove(Object) rather than remove by
        // index.
        league(process.standIns, "Loopback Classic").members.remove((Integer) StandIns.TEST_ENTRY);
        MainScreenTest.tapMenuItem(main, R.string.menu_invite);
        String error = main.getString(R.string.league_error_get_code);
        LoginTest.waitFor(() -> shown(main, error) != null);
        assertNotNull(shown(main, error));
        // A refused code shows the error and starts no share activity.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void anH2hLeagueIsCreatedWithItsStartGameweek() throws Exception {
        ActivityMain main = openLeagues();
        unnamed.CreateJoinLeagueView view = openCreateJoin(main, 1);
        view.leagueLayout.findViewById(R.id.Button2).performClick();
        view.passwordInput.setText("Lunch Duel");
        view.confirmInput.setText("Lunch Duel");
        view.submitButton.performClick();
        LoginTest.waitFor(() -> main.createJoinLeagueView == null && shown(main, "Lunch Duel") != null);
        GameData.League created = league(process.standIns, "Lunch Duel");
        // A head-to-head league is stored with scoring "h".
        assertEquals("h", created.scoring);
        // the first gameweek offered is the next one
        assertEquals(GameData.NEXT, created.startEvent);
    }

    @Test
    public void aTeamInTheStandingsOpensItsGameweekPage() throws Exception {
        ActivityMain main = openLeagues();
        tap(main, "Loopback Classic");
        LoginTest.waitFor(() -> shown(main, "Shah Stars") != null);
        tap(main, "Shah Stars");
        LoginTest.waitFor(() -> main.gameweekPageView != null);
        // GameweekPageView.entryId is static, and tapping "Shah Stars" sets it to entry "1003".
        assertEquals("1003", unnamed.GameweekPageView.entryId);
        // back returns to the standings and forgets the team (else the next start reopens it)
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.gameweekPageView);
        assertEquals("", unnamed.GameweekPageView.entryId);
    }

    @Test
    public void anH2hLeaguesChatOpensFromItsStandings() throws Exception {
        ActivityMain main = openLeagues();
        // The chat menu item is tapped once the h2h standings have created it.
        tapLeagueMenu(main, "Loopback Head to Head", () -> main.h2hStandingsView.chatMenuItem != null, R.string.chat_subtitle_league);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.chatView);
        // The chat view gets league 601 with type "h2h".
        assertEquals("601", main.chatView.leagueId);
        assertEquals("h2h", main.chatView.leagueType);
    }

    @Test
    public void aLeagueChatMessageBadgesTheLeaguesChatItem() throws Exception {
        GameData.League other = process.standIns.data.newLeague("Becker's Friends", "c", 1004);
        other.members.add(StandIns.TEST_ENTRY);
        // Local league data is keyed as the league id plus "_classic".
        String key = other.id + "_classic";
        ActivityMain main = openLeagues();
        android.content.SharedPreferences prefs = unnamed.AppDataStore.instance.cachePreferences;
        // the chat lists the account's leagues once it has signed in
        LoginTest.waitFor(() -> unnamed.AppDataStore.loadLocalLeagueData(prefs).has(key));
        // A messaging event for the league_chats channel, carrying the league key and ChatTest.ME
        // as recipient.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("channel", "league_chats")
                .putExtra("rId", ChatTest.ME).putExtra("senderName", "Tom").putExtra("msg", "Good luck").putExtra("leagueId", key);
        // the user allowed notifications; the message is delivered as the messaging library does
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Delivers the push to ServiceFCM with start flags 0 and start id 1.
        Robolectric.buildService(ServiceFCM.class).create().withIntent(push).startCommand(0, 1);
        // The league's unread count in local data must reach 1 before the league is opened.
        LoginTest.waitFor(() -> unnamed.AppDataStore.loadLocalLeagueData(prefs).optJSONObject(key).optInt("unread") == 1);
        tap(main, "Becker's Friends");
        LoginTest.waitFor(() -> main.leagueStandingsView.chatMenuItem != null);
        // A LayerDrawable icon shows that a badge is drawn over the chat icon.
        assertTrue(main.leagueStandingsView.chatMenuItem.getIcon() instanceof android.graphics.drawable.LayerDrawable);
    }

    @Test
    public void aCupOpensWhileItsLeagueIsStillLoading() throws Exception {
        ActivityMain main = openLeagues();
        // Tab 1 of the bottom bar lists the cups.
        main.toolsPage.bottomBar.getTabAt(1).select();
        LoginTest.waitFor(() -> shown(main, "Loopback Classic cup") != null);
        // the game stand-in answers the league's details only after the menu is rebuilt
        synchronized (process.standIns.data) {
            // While the data's monitor is held, the cup's title must already be shown on the
            // toolbar, before the league's details come back.
            tap(main, "Loopback Classic cup");
            LoginTest.waitFor(() -> "Loopback Classic cup".equals(String.valueOf(main.toolbar.getTitle())));
            assertEquals("Loopback Classic cup", String.valueOf(main.toolbar.getTitle()));
        }
        // After the lock is released, the cup history load must finish and fill cupInfo.
        LoginTest.waitFor(() -> main.cupHistoryView.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertNotNull(main.cupHistoryView.cupInfo);
    }
}
