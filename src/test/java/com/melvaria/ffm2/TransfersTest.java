/*
 * Exercises transfers, the dream team, the statistics filters and the gameweek and transfer
 * history views as the StandIns test account. Each test logs in through logInToMain, which goes
 * through LoginTest and MyTeamTest to an ActivityMain whose points page is built. It then drives
 * tabs, menu items and views, polling with LoginTest.waitFor until asynchronous loads show. Tests
 * that need other account data change process.standIns.data before logging in or before a refresh.
 * Static state in AppDataStore and TransferListView is reset before each test, and
 * MyTeamTest.closeOpened runs after each one.
 */
package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameData;
import server.Json;
import server.StandIns;
import unnamed.AppDataStore;
import unnamed.PlayerCellView;
import unnamed.TransferGridFragment;
import unnamed.TransferListView;

/** Transfers, the dream team and the history views, logged in as the test account. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {
    @Rule
    public final NewProcess process = new NewProcess();

    @Before
    public void setUp() {
        // as in a new process: no chip mode (wildcard, free hit) left from an earlier test
        AppDataStore.instance.layoutMode = 1;
        // selectedStatIndex is static too, so without this reset a sort chosen in one test would
        // carry into the statistics list of the next.
        TransferListView.selectedStatIndex = 0;
    }

    @After
    public void tearDown() {
        // Runs after each test whether it passed or failed.
        MyTeamTest.closeOpened();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the test account in from the launcher and opens the main screen it starts. */
    static ActivityMain logInToMain() throws InterruptedException {
        Intent intent = LoginTest.logIn(LoginTest.start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD);
        LoginTest.assertOpensMain(intent);
        ActivityMain main = MyTeamTest.open(intent);
        // pointsPage and its view are created after setup returns, so callers can rely on
        // main.pointsPage.view only once this has returned.
        LoginTest.waitFor(() -> main.pointsPage != null && main.pointsPage.view != null);
        return main;
    }

    @Test
    public void dreamTeamOfTheGameweekOpensFromThePointsTab() throws Exception {
        ActivityMain main = logInToMain();
        ((TabLayout) main.pointsPage.view.findViewById(R.id.tabs)).getTabAt(1).select();
        // The points fragment, its dream team item and that item's visibility all appear after the
        // tab is selected, so all three are waited for before the item is performed.
        LoginTest.waitFor(() -> main.pointsPage.pointsFragment != null && main.pointsPage.pointsFragment.dreamTeamMenuItem != null
                && main.pointsPage.pointsFragment.dreamTeamMenuItem.isVisible());
        ((MenuBuilder) main.toolbar.getMenu()).performItemAction(main.pointsPage.pointsFragment.dreamTeamMenuItem, 0);
        // The wait also requires the grid to have children, so the counting loop below sees cells
        // that are already filled.
        LoginTest.waitFor(() -> main.dreamTeamView != null && main.dreamTeamView.gridView.getChildCount() > 0);
        int players = 0;
        for (int i = 0; i < main.dreamTeamView.gridView.getChildCount(); i++) {
            PlayerCellView cell = (PlayerCellView) main.dreamTeamView.gridView.getChildAt(i);
            // Cells that are hidden or have no player (elementId 0 or less) are left out, so
            // exactly eleven must remain.
            players += cell.isShown() && cell.getImageCellData().elementId > 0 ? 1 : 0;
        }
        assertEquals(11, players);
        assertTrue(main.dreamTeamView.titleView.getText().toString().startsWith(main.getString(R.string.common_label_total_points)));
    }

    @Test
    public void gameweekHistoryListsTheSeasonFromTheTools() throws Exception {
        ActivityMain main = logInToMain();
        // the tools tab of the last page
        main.bottomNavigation.setSelectedItemId(R.id.page_5);
        idle();
        // Tab 1 of the tools page's bottom bar is selected, and the tools fragment's root view is
        // then waited for before it is clicked into.
        main.moreToolsPage.bottomBar.getTabAt(1).select();
        LoginTest.waitFor(() -> main.moreToolsPage.toolsFragment.rootView != null);
        main.moreToolsPage.toolsFragment.rootView.findViewById(R.id.gameweekHistoryTxt).performClick();
        // Waiting for more than one child gets past a table that holds only its header row.
        LoginTest.waitFor(() -> main.gameweekHistoryView != null && main.gameweekHistoryView.currentTable.getChildCount() > 1);
        // a header and a row for each gameweek played so far
        assertTrue(main.gameweekHistoryView.currentTable.getChildCount() >= 1 + GameData.CURRENT);
    }

    /** The transfers tab of the first page, once the pick team has loaded and the grid is shown. */
    static TransferGridFragment openTransfers(ActivityMain main) throws InterruptedException {
        LoginTest.waitFor(() -> MyTeamTest.loaded(main.pointsPage.pickTeamFragment));
        MyTeamTest.selectTab(main, 2);
        assertEquals(8, main.getCurrentPage());
        // The transfer fragment's loadTask must be FINISHED, not just started, before its grid and
        // labels are read; selecting tab 2 must land on page 8.
        LoginTest.waitFor(() -> main.pointsPage.transferFragment != null && main.pointsPage.transferFragment.loadTask != null
                && main.pointsPage.transferFragment.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        return main.pointsPage.transferFragment;
    }

    /** "Label : value" as the transfers tab's labels show it. */
    static String label(ActivityMain main, int label, String value) {
        // Joins a label string and its value with " : ", for example a label reading Bank and the
        // value 1.0 give "Bank : 1.0".
        return main.getString(label) + " : " + value;
    }

    @Test
    public void theTransfersTabShowsTheSquadBankAndFreeTransfers() throws Exception {
        ActivityMain main = logInToMain();
        TransferGridFragment grid = openTransfers(main);
        int players = 0;
        for (int i = 0; i < grid.gridView.getChildCount(); i++) {
            // Every filled cell (elementId above 0) counts, so all fifteen squad slots must hold a
            // player.
            players += ((PlayerCellView) grid.gridView.getChildAt(i)).getImageCellData().elementId > 0 ? 1 : 0;
        }
        assertEquals(15, players);
        // the stand-in's account: one free transfer, none made, 100.0 - 99.0 in the bank
        assertEquals(label(main, R.string.transfer_tooltip_free_transfers, "1"), grid.freeTransfersText.getText().toString());
        // The cost is a number followed by the points suffix string, here 0 because no transfer
        // has been made.
        assertEquals(label(main, R.string.transfer_label_cost, "0" + main.getString(R.string.common_label_points_suffix)), grid.costText.getText().toString());
        assertEquals(label(main, R.string.transfer_footer_bank, "1.0"), grid.footerText.getText().toString());
        // nothing planned yet: nothing to confirm or reset
        assertFalse(grid.saveMenuItem.isVisible());
        assertFalse(grid.filterMenuItem.isVisible());
    }

    @Test
    public void afterTwoTransfersMadeElsewhereTheRefreshShowsTheFourPointCost() throws Exception {
        ActivityMain main = logInToMain();
        TransferGridFragment grid = openTransfers(main);
        // two transfers made for the next gameweek elsewhere, one of them free; the tab's refresh re-reads the team
        synchronized (process.standIns.data) {
            // With one free transfer and two made, one transfer is beyond the free allowance. The
            // test therefore expects a cost of 4 points and a free transfer count of 1 - 2 = -1,
            // once the refresh re-reads the team.
            process.standIns.data.entries.get(StandIns.TEST_ENTRY).transfersMadeNext = 2;
        }
        assertTrue(grid.nextSeasonMenuItem.isVisible());
        // The refresh is tapped through the menu, as a user would, so the tab reloads the changed
        // entry.
        MainScreenTest.tapMenuItem(main, R.string.menu_refresh);
        String cost = label(main, R.string.transfer_label_cost, "4" + main.getString(R.string.common_label_points_suffix));
        LoginTest.waitFor(() -> cost.equals(grid.costText.getText().toString()));
        assertEquals(cost, grid.costText.getText().toString());
        assertEquals(label(main, R.string.transfer_tooltip_free_transfers, "-1"), grid.freeTransfersText.getText().toString());
    }

    @Test
    public void anActiveWildcardMakesTransfersUnlimitedAndFree() throws Exception {
        // Set before login, so the team the app loads first already has the wildcard as its next
        // chip.
        process.standIns.data.entries.get(StandIns.TEST_ENTRY).nextChip = "wildcard";
        ActivityMain main = logInToMain();
        TransferGridFragment grid = openTransfers(main);
        // With the wildcard, free transfers read as unlimited and the cost stays 0, while the bank
        // is unchanged at 1.0.
        assertEquals(label(main, R.string.transfer_footer_ft, main.getString(R.string.transfer_footer_unlimited)), grid.freeTransfersText.getText().toString());
        assertEquals(label(main, R.string.transfer_label_cost, "0" + main.getString(R.string.common_label_points_suffix)), grid.costText.getText().toString());
        assertEquals(label(main, R.string.transfer_footer_bank, "1.0"), grid.footerText.getText().toString());
    }

    @Test
    public void theWildcardChipOfThePickTeamLeadsToTheTransfers() throws Exception {
        ActivityMain main = logInToMain();
        LoginTest.waitFor(() -> MyTeamTest.loaded(main.pointsPage.pickTeamFragment));
        // wildcard and free hit are played with the transfers they are for: the chip's dialog goes there
        MyTeamTest.playChip(main.pointsPage.pickTeamFragment, main.pointsPage.pickTeamFragment.wildcardFab);
        // Page 8 is the same page openTransfers checks for, so the chip's dialog must lead to the
        // transfers tab.
        assertEquals(8, main.getCurrentPage());
    }

    /** Opens the statistics list from the tools page and its filter sheet. */
    static TransferListView openStatisticsFilters(ActivityMain main) throws InterruptedException {
        MainScreenTest.openTools(main).findViewById(R.id.statistics).performClick();
        idle();
        // transferListView is set once the statistics click has been processed, which the idle
        // above makes sure of.
        TransferListView list = main.transferListView;
        assertNotNull(list);
        list.findViewById(R.id.filterBtn).performClick();
        idle();
        return list;
    }

    @Test
    public void theStatisticsListFiltersSortsAndSearchesThePlayers() throws Exception {
        ActivityMain main = logInToMain();
        TransferListView list = openStatisticsFilters(main);
        // goalkeepers only: the filter sheet's first position button
        main.findViewById(R.id.pos1).performClick();
        idle();
        // The sheet is closed before counting, so the list is read as it stands after the filter.
        main.hideBottomSheet();
        idle();
        int keepers = 0;
        // The expected count comes from the server's own player list: element_type 1 and a status
        // other than "u", which also counts players with no status.
        for (java.util.Map<String, Object> player : process.standIns.data.players) {
            keepers += Json.num(player.get("element_type")) == 1 && !"u".equals(player.get("status")) ? 1 : 0;
        }
        assertEquals(keepers, list.listView.getAdapter().getItemCount());
        // sorted by saves, most first
        list.findViewById(R.id.sortBtn).performClick();
        idle();
        LeaguesTest.tap(main, "Saves");
        LoginTest.waitFor(() -> list.listView.getChildCount() > 1);
        assertTrue(list.sortHeader.getText().toString().startsWith("S"));
        // Each row's saves must be no more than the row above, and the first must be strictly
        // greater than the last, so a list of equal values cannot pass.
        for (int i = 1; i < list.listView.getChildCount(); i++) {
            assertTrue(saves(list, i - 1) >= saves(list, i));
        }
        assertTrue(saves(list, 0) > saves(list, list.listView.getChildCount() - 1));
        // searching a name leaves that player
        list.appBar.findViewById(R.id.searchBtn).performClick();
        ((TextView) list.appBar.findViewById(R.id.searchEditText)).setText("Abbott");
        // Both the adapter and the list's children must be down to one before the single row's
        // name is checked.
        LoginTest.waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getItemCount() == 1 && list.listView.getChildCount() == 1);
        assertTrue(((TextView) list.listView.getChildAt(0).findViewById(R.id.nameTxt)).getText().toString().startsWith("Abbott"));
    }

    @Test
    public void theFilterSheetSwitchesToMyTeamAndItsPriceRangeNarrowsTheList() throws Exception {
        ActivityMain main = logInToMain();
        LoginTest.waitFor(() -> MyTeamTest.loaded(main.pointsPage.pickTeamFragment));
        TransferListView list = openStatisticsFilters(main);
        // The filter sheet is the first child of the activity's bottomSheetContainer.
        View sheet = ((ViewGroup) main.bottomSheetContainer).getChildAt(0);
        // "my team" lists the squad; the price range runs from its cheapest to its dearest player
        sheet.findViewById(R.id.btn2).performClick();
        idle();
        assertEquals(15, list.listView.getAdapter().getItemCount());
        RangeSlider slider = sheet.findViewById(R.id.rangeSlider);
        // The delta of 0 requires the slider's bounds to equal the list's limits exactly.
        assertEquals(list.minPriceLimit, slider.getValueFrom(), 0);
        assertEquals(list.maxPriceLimit, slider.getValueTo(), 0);
        assertTrue(((TextView) sheet.findViewById(R.id.textView2)).getText().toString().contains(String.valueOf(list.maxPriceLimit)));
        // dragging the low end to the middle leaves the dearer half of the squad
        int y = slider.getHeight() / 2;
        // DOWN at x 0 grabs the low thumb at the left end, and MOVE and UP at half the width drag
        // it to the middle; on a 200-pixel slider that is x 100.
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, slider.getWidth() / 2}, {MotionEvent.ACTION_UP, slider.getWidth() / 2}}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], move[1], y, 0));
        }
        idle();
        assertTrue(list.minPrice > list.minPriceLimit);
        int left = list.listView.getAdapter().getItemCount();
        assertTrue(left > 0 && left < 15);
        for (Object player : list.filteredElements) {
            // (int)(minPrice * 10) / 10f truncates to one decimal, so 5.37 becomes 5.3. A player
            // at now_cost 53, shown as 5.3, therefore still passes.
            assertTrue(((org.json.JSONObject) player).optInt("now_cost") / 10.0f >= (int) (list.minPrice * 10) / 10.0f);
        }
    }

    static int saves(TransferListView list, int row) {
        // Reads the saves column (lastTxt) of a shown row; a non-numeric text would throw
        // NumberFormatException.
        return Integer.parseInt(((TextView) list.listView.getChildAt(row).findViewById(R.id.lastTxt)).getText().toString());
    }

    @Test
    public void transferHistoryListsTheTransfersWithTheirGameweekPoints() throws Exception {
        // Irwin (midfielder, 9) out for Carver (midfielder, 3, in the squad) two gameweeks ago
        int gw = GameData.CURRENT - 2;
        // Costs are kept in tenths, so 60 shows as 6.0 and 45 as 4.5, as the assertions below
        // expect; the entry is added under the data object's lock.
        synchronized (process.standIns.data) {
            process.standIns.data.entries.get(StandIns.TEST_ENTRY).transfers.add(Json.obj("element_in", 3, "element_in_cost", 60,
                    "element_out", 9, "element_out_cost", 45, "entry", StandIns.TEST_ENTRY, "event", gw, "time", GameData.iso(System.currentTimeMillis())));
        }
        // Logging in after the change makes sure the app loads the entry with the extra transfer.
        ActivityMain main = logInToMain();
        openTransfers(main);
        MainScreenTest.tapMenuItem(main, R.string.transfer_history_title);
        LoginTest.waitFor(() -> main.transferHistoryView != null && !text(main.transferHistoryView, "Carver").isEmpty());
        assertTrue(text(main.transferHistoryView, "Carver").contains("6.0"));
        assertTrue(text(main.transferHistoryView, "Irwin").contains("4.5"));
        // the points toggle shows what each scored in that gameweek
        main.transferHistoryView.findViewById(R.id.toggleBtnPoints).performClick();
        // points(gw, 3) is element 3's score in that gameweek, put into the same string resource
        // the toggled view is expected to show.
        String points = main.getString(R.string.transfer_label_points_value, process.standIns.data.points(gw, 3));
        LoginTest.waitFor(() -> text(main.transferHistoryView, "Carver").contains(points));
        assertTrue(text(main.transferHistoryView, "Carver").contains(points));
    }

    @Test
    public void theTransferHistoryOfAnAccountWithoutTransfersSaysSo() throws Exception {
        ActivityMain main = logInToMain();
        MainScreenTest.openTools(main).findViewById(R.id.transferHistoryTxt).performClick();
        idle();
        String empty = main.getString(R.string.transfer_history_empty_state);
        LoginTest.waitFor(() -> main.transferHistoryView != null && !text(main.transferHistoryView, empty).isEmpty());
        assertEquals(empty, text(main.transferHistoryView, empty));
        // With no transfers, the toggle group between prices and points must not be shown.
        assertFalse(main.transferHistoryView.toggleGroup.isShown());
    }

    /** The text of the shown view that mentions this, or "". */
    static String text(View in, String mention) {
        // Returns "" instead of null, so callers can use isEmpty or contains inside a poll without
        // checking for null.
        View view = LoginTest.findText(in, mention);
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
