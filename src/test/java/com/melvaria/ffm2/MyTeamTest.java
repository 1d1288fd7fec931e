package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;


import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIns;
import unnamed.GameweekPageView;

/** The own team's pages of the main screen: pick team, points, player info and compare. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamTest {
    @Rule
    public final NewProcess process = new NewProcess();

    /** The main screens a test opened: closed at its end, so no load of theirs outlives the stand-ins. */
    static final java.util.List<org.robolectric.android.controller.ActivityController<ActivityMain>> opened = new java.util.ArrayList<>();

    static ActivityMain open(Intent intent) {
        org.robolectric.android.controller.ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class, intent);
        opened.add(controller);
        return controller.setup().visible().get();
    }

    /** Closes the main screens the test opened and lets what they end land. */
    static void closeOpened() {
        for (org.robolectric.android.controller.ActivityController<ActivityMain> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        closeOpened();
        // another manager's page left open is reopened at the next start of the same process
        GameweekPageView.entryId = "";
        GameweekPageView.gameweek = -1;
    }

    /** Logs the test account in from the launcher and opens the main screen it starts. */
    static ActivityMain logInToMain() throws InterruptedException {
        Intent intent = LoginTest.logIn(LoginTest.start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD);
        LoginTest.assertOpensMain(intent);
        ActivityMain main = open(intent);
        LoginTest.waitFor(() -> main.pointsPage != null && main.pointsPage.view != null);
        return main;
    }

    /** Taps a tab of the first page's tab strip. */
    static void selectTab(ActivityMain main, int position) {
        TabLayout tabs = main.pointsPage.view.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean loaded(unnamed.PointsGridFragment points) {
        return points != null && points.loadTask != null && points.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED
                && points.gridView != null && points.gridView.getChildCount() == 25;
    }

    /** The points shown on a points pitch's points button (its first line). */
    static int shownPoints(unnamed.PointsGridFragment points) {
        return Integer.parseInt(points.pointsButton.getText().toString().split("\n")[0]);
    }

    @Test
    public void pointsOfTheOwnTeamAndOfAnotherTeamFromALeague() throws Exception {
        ActivityMain main = logInToMain();
        selectTab(main, 1);
        assertEquals(7, main.getCurrentPage());
        LoginTest.waitFor(() -> loaded(main.pointsPage.pointsFragment));
        server.GameData data = process.standIns.data;
        assertEquals(data.entryPoints(data.entries.get(1001), server.GameData.CURRENT), shownPoints(main.pointsPage.pointsFragment));

        // another manager's team from a league's standings: his page opens on his points
        main.bottomNavigation.setSelectedItemId(R.id.page_2);
        LoginTest.waitFor(() -> LeaguesTest.shown(main, "Loopback Classic") != null);
        LeaguesTest.tap(main, "Loopback Classic");
        LoginTest.waitFor(() -> LeaguesTest.shown(main, "Morgan's Marvels") != null);
        LeaguesTest.tap(main, "Morgan's Marvels");
        LoginTest.waitFor(() -> main.gameweekPageView != null && loaded(main.gameweekPageView.gameweekController));
        unnamed.PointsGridFragment other = main.gameweekPageView.gameweekController;
        assertEquals("Morgan's Marvels", other.entryName);
        assertEquals(data.entryPoints(data.entries.get(1002), server.GameData.CURRENT), shownPoints(other));
        unnamed.CellData keeper = (unnamed.CellData) other.players.get(2);
        assertEquals(data.entries.get(1002).history.get(server.GameData.CURRENT).get(0).element, keeper.elementId);
        // his leagues tab lists the leagues he plays in
        TabLayout tabs = main.gameweekPageView.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        LoginTest.waitFor(() -> LoginTest.findText(main.gameweekPageView, "Loopback Classic") != null);
        assertNotNull(LoginTest.findText(main.gameweekPageView, "Loopback Classic"));
    }

    /** Continues as guest from the login screen; main opens once the demo team's points show. */
    static ActivityMain openAsGuest() throws InterruptedException {
        ActivityLogin login = LoginTest.start();
        login.findViewById(R.id.optionsButton).performClick();
        login.findViewById(R.id.guestButton).performClick();
        ActivityMain main = open(shadowOf(login).getNextStartedActivity());
        LoginTest.waitFor(() -> main.pointsPage != null && loaded(main.pointsPage.pointsFragment));
        return main;
    }

    @Test
    public void aGuestSeesTheDemoTeamsPoints() throws Exception {
        ActivityMain main = openAsGuest();
        assertEquals(7, main.getCurrentPage());
        server.GameData data = process.standIns.data;
        assertEquals(data.entryPoints(data.entries.get(1002), server.GameData.CURRENT), shownPoints(main.pointsPage.pointsFragment));
    }

    /** Opens the status tab and the player info of its first top transfer in, once it has loaded. */
    static unnamed.PlayerInfoView openStatusPlayer(ActivityMain main) throws InterruptedException {
        main.bottomNavigation.setSelectedItemId(R.id.page_5);
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.StatusFragment status = main.moreToolsPage.statusFragment;
        LoginTest.waitFor(() -> status.statusLayout != null && status.statusLayout.getVisibility() == android.view.View.VISIBLE);
        android.view.View row = ((ViewGroup) status.rootView.findViewById(R.id.transfersInTable)).getChildAt(2);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.PlayerInfoView info = main.playerInfoView;
        assertEquals(row.getTag(), info.playerId);
        LoginTest.waitFor(() -> info.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        return info;
    }

    /** Player info from a player of the status tab: his pages load, the watchlist keeps him, and
     * he is compared with a player found by the compare screen's search. */
    @Test
    public void playerInfoFromTheStatusTabWatchlistAndCompare() throws Exception {
        ActivityMain main = logInToMain();
        unnamed.PlayerInfoView info = openStatusPlayer(main);
        int player = info.playerId;
        assertEquals(android.view.View.VISIBLE, info.pager.getVisibility());
        assertTrue(((android.widget.TableLayout) info.bodyView.findViewById(R.id.seasonData)).getChildCount() > 1);
        assertTrue(((android.widget.TableLayout) info.footerView.findViewById(R.id.fixturesTable)).getChildCount() > 1);

        // onto the watchlist: the game keeps him, the button offers to take him off again
        android.widget.TextView watch = info.headerView.findViewById(R.id.watchlist);
        watch.performClick();
        LoginTest.waitFor(() -> watch.getText().toString().equals(main.getString(R.string.watchlist_remove)));
        assertTrue(process.standIns.data.entries.get(1001).watched.contains(info.watchlistPlayerId));
        watch.performClick();
        LoginTest.waitFor(() -> watch.getText().toString().equals(main.getString(R.string.watchlist_add)));
        assertFalse(process.standIns.data.entries.get(1001).watched.contains(info.watchlistPlayerId));

        // compare him with a player found by the compare screen's search
        unnamed.ComparePlayersView.selectedIds.clear();
        MainScreenTest.tapMenuItem(main, R.string.compare_players_title);
        LoginTest.findText(main.bottomSheetContainer, main.getString(R.string.compare_players_button_compare)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.ComparePlayersView compare = main.comparePlayersView;
        compare.searchView.setQuery("Ellis", false);
        shadowOf(Looper.getMainLooper()).idle();
        compare.searchRecyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList(player, 5), unnamed.ComparePlayersView.selectedIds);
        assertEquals(2, compare.dataRecyclerView.getAdapter().getItemCount());
        // the first column's remove mark takes him out of the comparison
        compare.headerRecyclerView.getChildAt(0).findViewById(R.id.imageView2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList(5), unnamed.ComparePlayersView.selectedIds);
        assertEquals(1, compare.headerRecyclerView.getChildCount());
    }

    /** A guest has no watchlist: its button leads to the login screen and the game keeps nothing. */
    @Test
    public void aGuestsWatchlistButtonLeadsToTheLogin() throws Exception {
        ActivityMain main = openAsGuest();
        unnamed.PlayerInfoView info = openStatusPlayer(main);
        info.headerView.findViewById(R.id.watchlist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(process.standIns.data.entries.get(1002).watched.contains(info.watchlistPlayerId));
    }

    // ---- pick team (rtpick): swaps by drag, chips, other gameweeks, share, save. A tap on a player
    // opens his sheet (AppDataStore.createPlayerSheet), which these tests leave alone. ----

    static boolean loaded(unnamed.PickTeamFragment pick) {
        return pick != null && finished(pick.loadTask) && pick.gridView != null && pick.gridView.getChildCount() == 25;
    }

    static boolean finished(android.os.AsyncTask<?, ?, ?> task) {
        return task != null && task.getStatus() == android.os.AsyncTask.Status.FINISHED;
    }

    /** Logs the test account in on a touch screen and opens the pick team tab once its pitch shows. */
    static ActivityMain openPickTeam() throws InterruptedException {
        // in touch mode, as a finger puts the screen, where a long press starts a drag
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ActivityMain main = logInToMain();
        selectTab(main, 0);
        LoginTest.waitFor(() -> loaded(main.pointsPage.pickTeamFragment));
        return main;
    }

    static void touch(ActivityMain main, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        main.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A phone's screen: on the default one (320x470dp) the team and display buttons cover pitch places. */
    static final String PHONE = "w411dp-h891dp-xxhdpi";

    /** Presses the player at place from, holds until the long press, moves onto place to and lets go. */
    static void drag(ActivityMain main, unnamed.PickTeamFragment pick, int from, int to) {
        int[] a = new int[2], b = new int[2];
        android.view.View source = pick.gridView.getChildAt(from), target = pick.gridView.getChildAt(to);
        source.getLocationOnScreen(a);
        target.getLocationOnScreen(b);
        touch(main, android.view.MotionEvent.ACTION_DOWN, a[0] + 5, a[1] + 5);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        touch(main, android.view.MotionEvent.ACTION_MOVE, b[0] + 5, b[1] + 5);
        touch(main, android.view.MotionEvent.ACTION_UP, b[0] + 5, b[1] + 5);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the pitch down and lets go over its left, middle or right third. */
    static void pull(ActivityMain main, unnamed.PickTeamFragment pick, int third) {
        int[] xy = new int[2];
        pick.swipeLayout.getLocationOnScreen(xy);
        float x = xy[0] + pick.swipeLayout.getWidth() * (2 * third + 1) / 6f, y = xy[1] + 10;
        touch(main, android.view.MotionEvent.ACTION_DOWN, x, y);
        touch(main, android.view.MotionEvent.ACTION_MOVE, x, y + 60);
        touch(main, android.view.MotionEvent.ACTION_MOVE, x, y + 200);
        touch(main, android.view.MotionEvent.ACTION_UP, x, y + 200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item with this title in the toolbar's submenu with that title. */
    static void tapSubMenuItem(ActivityMain main, int menuTitle, int title) {
        android.view.Menu menu = main.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            android.view.SubMenu sub = menu.getItem(i).getSubMenu();
            for (int j = 0; sub != null && main.getString(menuTitle).contentEquals(menu.getItem(i).getTitle()) && j < sub.size(); j++) {
                if (main.getString(title).contentEquals(sub.getItem(j).getTitle())) {
                    ((androidx.appcompat.view.menu.MenuBuilder) sub).performItemAction(sub.getItem(j), 0);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + main.getString(title));
    }

    /** Confirm in the toolbar, then the team save's end. */
    static void save(ActivityMain main, unnamed.PickTeamFragment pick) throws InterruptedException {
        MainScreenTest.tapMenuItem(main, R.string.squad_selection_button_confirm);
        LoginTest.waitFor(() -> finished(pick.transfersTask));
    }

    /** Opens the chip menu and plays the chip of this button from its dialog. */
    static void playChip(unnamed.PickTeamFragment pick, android.view.View chip) {
        pick.teamFab.performClick();
        chip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.playChip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where the game keeps this player in the test account's lineup (1-11 start, 12-15 bench). */
    int savedPosition(int element) {
        synchronized (process.standIns.data) {
            for (server.GameData.Pick p : process.standIns.data.entries.get(StandIns.TEST_ENTRY).squad) {
                if (p.element == element) return p.position;
            }
        }
        return -1;
    }

    static int place(unnamed.PickTeamFragment pick, int element) {
        for (int i = 0; i < 25; i++) {
            if (!pick.playerCells.get(i).empty && pick.playerCells.get(i).elementId == element) return i;
        }
        return -1;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    public void aBenchForwardDraggedOntoAMidfielderIsSavedAndReadsBack() throws Exception {
        ActivityMain main = openPickTeam();
        unnamed.PickTeamFragment pick = main.pointsPage.pickTeamFragment;
        int forward = pick.playerCells.get(24).elementId, midfielder = pick.playerCells.get(10).elementId;
        drag(main, pick, 24, 10);
        assertEquals(3, pick.chipSlotB); // 4-4-2 became 4-3-3
        assertEquals(3, pick.transferStatus);
        save(main, pick);
        assertTrue(savedPosition(forward) <= 11);
        assertTrue(savedPosition(midfielder) > 11);

        MainScreenTest.tapMenuItem(main, R.string.menu_refresh);
        LoginTest.waitFor(() -> loaded(pick));
        assertTrue(place(pick, forward) < 20);
        assertTrue(place(pick, midfielder) >= 20);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    public void aSwapThatWouldLeaveTwoDefendersIsRefused() throws Exception {
        ActivityMain main = openPickTeam();
        unnamed.PickTeamFragment pick = main.pointsPage.pickTeamFragment;
        drag(main, pick, 23, 5); // the bench midfielder for a defender: 3-5-2
        assertEquals(3, pick.chipSlotA);
        int defender = pick.playerCells.get(6).elementId, forward = pick.playerCells.get(24).elementId;
        drag(main, pick, 24, 6); // the bench forward for a second defender: not taken
        assertEquals(3, pick.chipSlotA);
        assertEquals(defender, pick.playerCells.get(6).elementId);
        assertEquals(forward, pick.playerCells.get(24).elementId);
    }

    @Test
    public void benchBoostIsTakenBackAndTripleCaptainIsSavedAndReadsBack() throws Exception {
        ActivityMain main = openPickTeam();
        unnamed.PickTeamFragment pick = main.pointsPage.pickTeamFragment;
        playChip(pick, pick.benchBoostFab);
        assertEquals(android.view.View.GONE, pick.subsLayout.getVisibility());
        save(main, pick);
        assertEquals("bboost", process.standIns.data.entries.get(StandIns.TEST_ENTRY).nextChip);

        pick.teamFab.performClick();
        pick.benchBoostFab.performClick(); // the active chip: taken back
        playChip(pick, pick.tripleCaptainFab);
        save(main, pick);
        assertEquals("3xc", process.standIns.data.entries.get(StandIns.TEST_ENTRY).nextChip);
        MainScreenTest.tapMenuItem(main, R.string.menu_refresh);
        LoginTest.waitFor(() -> loaded(pick));
        assertEquals(unnamed.ChipInfo2.ChipName.TRIPLE_CAPTAIN, pick.activeChip);
    }

    @Test
    public void pullingThePitchShowsTheNextGameweeksFixturesUntilBackToTheCurrentOne() throws Exception {
        ActivityMain main = openPickTeam();
        unnamed.PickTeamFragment pick = main.pointsPage.pickTeamFragment;
        pull(main, pick, 2);
        LoginTest.waitFor(() -> finished(pick.gameweekTask));
        assertEquals(server.GameData.NEXT + 1, pick.currentGameweek);
        android.widget.TextView subtitle = pick.footerLayout.findViewById(R.id.subtitle);
        assertTrue(subtitle.getText().toString().endsWith(String.valueOf(server.GameData.NEXT + 1)));
        assertEquals(15, pick.pickedPlayers.size());
        assertTrue(((String) pick.pickedPlayers.get(pick.playerCells.get(2).elementId)).matches("[A-Z]{3} \\([HA]\\)(, .*)?"));

        MainScreenTest.tapMenuItem(main, R.string.menu_go_to_current_gameweek);
        assertEquals(server.GameData.NEXT, pick.currentGameweek);
        assertEquals(0, pick.pickedPlayers.size());
    }

    @Test
    public void theTeamIsSharedAsTextAndAsAPicture() throws Exception {
        ActivityMain main = openPickTeam();
        tapSubMenuItem(main, R.string.menu_share_team, R.string.menu_share_team_text);
        Intent text = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        int bank = process.standIns.data.entries.get(StandIns.TEST_ENTRY).bank;
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("Loopback Eleven - Test Manager\nGameweek " + server.GameData.NEXT
                + "\nBank - " + bank / 10 + "." + bank % 10 + "\n"));
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("\nChapman, Fletcher (Ingram)\n"));

        tapSubMenuItem(main, R.string.menu_share_team, R.string.menu_share_team_image);
        Intent image = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri picture = image.getParcelableExtra(Intent.EXTRA_STREAM);
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(main.getContentResolver().openInputStream(picture));
        assertEquals(main.pointsPage.pickTeamFragment.gridView.getWidth(), bitmap.getWidth());
    }

    @Test
    public void aGuestIsAskedToLogInForThePickTeam() throws Exception {
        ActivityMain main = openAsGuest();
        selectTab(main, 0);
        assertEquals(null, main.pointsPage.pickTeamFragment.gridView);
        main.findViewById(R.id.guestLoginBtn).performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
