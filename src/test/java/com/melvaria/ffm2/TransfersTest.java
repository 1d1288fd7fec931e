package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameData;
import server.StandIns;
import unnamed.AppDataStore;
import unnamed.PlayerCellView;

/** Transfers, the dream team and the history views, logged in as the test account. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {
    // Squad player Carver (midfielder, id 3) goes out for Irwin (midfielder, id 9, not in the squad).
    private StandIns standIns;

    @Before
    public void setUp() {
        standIns = StandIns.start();
        LoginTest.freshProcess();
        // as in a new process: no chip mode (wildcard, free hit) left from an earlier test
        AppDataStore.instance.layoutMode = 1;
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the test account in from the launcher and opens the main screen it starts. */
    static ActivityMain logInToMain() throws InterruptedException {
        Intent intent = LoginTest.logIn(LoginTest.start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD);
        LoginTest.assertOpensMain(intent);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        LoginTest.waitFor(() -> main.pointsPage != null && main.pointsPage.view != null);
        return main;
    }

    @Test
    public void dreamTeamOfTheGameweekOpensFromThePointsTab() throws Exception {
        ActivityMain main = logInToMain();
        ((TabLayout) main.pointsPage.view.findViewById(R.id.tabs)).getTabAt(1).select();
        LoginTest.waitFor(() -> main.pointsPage.pointsFragment != null && main.pointsPage.pointsFragment.dreamTeamMenuItem != null
                && main.pointsPage.pointsFragment.dreamTeamMenuItem.isVisible());
        ((MenuBuilder) main.toolbar.getMenu()).performItemAction(main.pointsPage.pointsFragment.dreamTeamMenuItem, 0);
        LoginTest.waitFor(() -> main.dreamTeamView != null && main.dreamTeamView.gridView.getChildCount() > 0);
        int players = 0;
        for (int i = 0; i < main.dreamTeamView.gridView.getChildCount(); i++) {
            PlayerCellView cell = (PlayerCellView) main.dreamTeamView.gridView.getChildAt(i);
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
        main.moreToolsPage.bottomBar.getTabAt(1).select();
        LoginTest.waitFor(() -> main.moreToolsPage.toolsFragment.rootView != null);
        main.moreToolsPage.toolsFragment.rootView.findViewById(R.id.gameweekHistoryTxt).performClick();
        LoginTest.waitFor(() -> main.gameweekHistoryView != null && main.gameweekHistoryView.currentTable.getChildCount() > 1);
        // a header and a row for each gameweek played so far
        assertTrue(main.gameweekHistoryView.currentTable.getChildCount() >= 1 + GameData.CURRENT);
    }
}
