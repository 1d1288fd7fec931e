package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIns;
import unnamed.GameweekPageView;

/** The own team's pages of the main screen: pick team, points, player info and compare. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamTest {
    private StandIns standIns;

    @Before
    public void setUp() {
        standIns = StandIns.start();
        LoginTest.freshProcess();
        // WorkManager as the app's start-up initializer sets it up in a new process (the pick
        // team load schedules the deadline work)
        if (WorkManager.isInitialized()) {
            WorkManagerImpl.setDelegate(null);
        }
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }

    /** The main screens a test opened: closed at its end, so no load of theirs outlives the stand-ins. */
    static final java.util.List<org.robolectric.android.controller.ActivityController<ActivityMain>> opened = new java.util.ArrayList<>();

    static ActivityMain open(Intent intent) {
        org.robolectric.android.controller.ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class, intent);
        opened.add(controller);
        return controller.setup().visible().get();
    }

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<ActivityMain> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
        // another manager's page left open is reopened at the next start of the same process
        GameweekPageView.entryId = "";
        GameweekPageView.gameweek = -1;
        standIns.stop();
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
        server.GameData data = standIns.data;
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

    @Test
    public void aGuestSeesTheDemoTeamsPoints() throws Exception {
        ActivityLogin login = LoginTest.start();
        login.findViewById(R.id.optionsButton).performClick();
        login.findViewById(R.id.guestButton).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityMain main = open(intent);
        LoginTest.waitFor(() -> main.pointsPage != null && loaded(main.pointsPage.pointsFragment));
        assertEquals(7, main.getCurrentPage());
        server.GameData data = standIns.data;
        assertEquals(data.entryPoints(data.entries.get(1002), server.GameData.CURRENT), shownPoints(main.pointsPage.pointsFragment));
    }

}
