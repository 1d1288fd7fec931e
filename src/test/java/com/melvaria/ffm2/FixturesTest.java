/*
 * Robolectric tests that log the test account in through the login screen, open the main activity
 * on its fixtures tab and drive the pages reached from there. What those pages show is checked
 * against the game data held by the process rule's StandIns. Each test starts from openFixtures,
 * and the menu-driven tests go through tapMenuItem, which rebuilds the toolbar menu before
 * searching it. Expected team names, scores, league points and form labels are worked out in the
 * test from process.standIns.data, so they follow whatever that data holds. The main looper is
 * idled after clicks so that queued UI work runs before the assertions.
 */
package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameData;
import server.StandIns;
import unnamed.AppDataStore;

/** The fixtures page and the screens its menu opens, reached from the start against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FixturesTest {
    /**
     * Gives each test its own NewProcess, whose standIns field holds the game data that the
     * expected values here are read from.
     */
    @Rule
    public final NewProcess process = new NewProcess();

    /** Logs in with the test account from the login screen and opens the fixtures page. */
    static ActivityMain openFixtures() throws InterruptedException {
        // The intent returned by LoginTest.logIn is used to build the main activity, so the
        // activity starts from what the login flow produced.
        Intent intent = LoginTest.logIn(LoginTest.start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        // Waits until AppDataStore has static data before the tab is switched, so the fixtures
        // page is selected with that data already present.
        LoginTest.waitFor(() -> AppDataStore.instance.getStaticData() != null);
        // page_3 is the bottom-navigation item these tests use as the fixtures page.
        main.bottomNavigation.setSelectedItemId(R.id.page_3);
        // Runs the work the tab change queued on the main looper before the activity is handed
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the item of the fixtures page's toolbar menu with this title. */
    static void tapMenuItem(ActivityMain main, int title) {
        // Rebuilds the options menu first, so the search below sees the items for the page now
        // showing rather than a menu built earlier.
        main.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        // Cast to MenuBuilder for performItemAction, which triggers an item as a real tap would.
        MenuBuilder menu = (MenuBuilder) main.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Items are matched by their title text against the resource string, and the first
            // match is tapped. contentEquals compares against the CharSequence title without
            // needing it to be a String.
            if (main.getString(title).contentEquals(item.getTitle())) {
                menu.performItemAction(item, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A title that matches no item fails the test with the wanted text, instead of leaving the
        // test to time out later.
        throw new AssertionError("no menu item " + main.getString(title));
    }

    /**
     * Team ids count from 1 but the teams list from 0, so team 1 reads index 0. String.valueOf
     * turns a missing name into the text "null".
     */
    String teamName(int team) {
        return String.valueOf(process.standIns.data.teams.get(team - 1).get("name"));
    }

    /** The texts a view shows, for failure messages. */
    static String texts(View view) {
        // Gathers, depth-first, the text of each shown TextView followed by '|', for use as an
        // assertion message.
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('|');
        }
        // Stops taking further children once about 600 characters have been gathered, to keep
        // failure messages short. A child's own subtree can still add past that limit.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount() && all.length() < 600; i++) {
            all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Searches from the window's decor view, so a text anywhere in the activity's window can
     * match, not only on the current page.
     */
    static View shown(ActivityMain main, String text) {
        return LoginTest.findText(main.getWindow().getDecorView(), text);
    }

    @Test
    public void theFixturesPageShowsTheCurrentGameweekWithItsResults() throws Exception {
        ActivityMain main = openFixtures();
        // The first fixture of the current gameweek. Its home team and score line are what the
        // page must show.
        GameData.Fixture first = process.standIns.data.fixturesOf(GameData.CURRENT).get(0);
        LoginTest.waitFor(() -> shown(main, teamName(first.home)) != null);
        assertNotNull(shown(main, teamName(first.home)));
        // The score line is expected as home score, space, hyphen, space, away score; for example,
        // 2 and 1 give "2 - 1".
        assertNotNull(shown(main, first.homeScore + " - " + first.awayScore));
    }

    @Test
    public void aFixtureOpensItsSheetWithBroadcastersAndThenItsLineupsAndForm() throws Exception {
        ActivityMain main = openFixtures();
        // a fixture shown on TV (the stand-in lists every fixture but each third)
        GameData.Fixture match = process.standIns.data.fixturesOf(GameData.CURRENT).get(1);
        LoginTest.waitFor(() -> shown(main, teamName(match.home)) != null);
        ((View) shown(main, teamName(match.home)).getParent()).performClick();
        // btn1Layout becoming visible marks the sheet as open. btn2 is used only after that.
        LoginTest.waitFor(() -> main.findViewById(R.id.btn1Layout) != null
                && main.findViewById(R.id.btn1Layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn1Layout).getVisibility());

        // btn2 opens the detail view that the activity keeps in fixtureDetailView.
        main.findViewById(R.id.btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.fixtureDetailView);
        LoginTest.waitFor(() -> main.fixtureDetailView.topPanel.isShown());
        // The detail header must name the same home club and score as the fixture taken from the
        // data.
        assertEquals(teamName(match.home), ((TextView) main.fixtureDetailView.findViewById(R.id.homeName)).getText().toString());
        assertEquals(String.valueOf(match.homeScore), ((TextView) main.fixtureDetailView.findViewById(R.id.homeScore)).getText().toString());

        // the line-ups page lists the players who played, the stats page the clubs' form
        main.fixtureDetailView.tabLayout.getTabAt(1).select();
        // Picks the first home-club player in list order who has more than zero minutes in this
        // fixture's gameweek. Players with no stats for it (null) are skipped.
        String player = null;
        for (Map<String, Object> p : process.standIns.data.players) {
            GameData.PlayerEvent pe = process.standIns.data.stats(match.event, ((Number) p.get("id")).intValue());
            if (((Number) p.get("team")).intValue() == match.home && pe != null && pe.minutes > 0) {
                player = String.valueOf(p.get("second_name"));
                break;
            }
        }
        // Copied into a local that is never reassigned, so the lambda below can capture it; player
        // itself changes in the loop.
        String lineupName = player;
        LoginTest.waitFor(() -> LoginTest.findText(main.fixtureDetailView, lineupName) != null);
        assertNotNull(LoginTest.findText(main.fixtureDetailView, lineupName));

        // the home club's form starts with this match, at home against the away club
        main.fixtureDetailView.tabLayout.getTabAt(2).select();
        // The away id indexes the teams list from 1, so the expected label is the away club's
        // short name plus " (H)"; for example, short name "ABC" gives "ABC (H)".
        String form = process.standIns.data.teams.get(match.away - 1).get("short_name") + " (H)";
        LoginTest.waitFor(() -> LoginTest.findText(main.fixtureDetailView, form) != null);
        // The message lists the detail view's texts, so a failure shows which labels were present.
        assertNotNull(texts(main.fixtureDetailView), LoginTest.findText(main.fixtureDetailView, form));
    }

    @Test
    public void theMenuOpensTheLeagueTableComputedFromTheResults() throws Exception {
        ActivityMain main = openFixtures();
        tapMenuItem(main, R.string.tools_label_pl_table);
        assertNotNull(main.plTableView);
        // More than one child means at least one team row exists besides row 0.
        LoginTest.waitFor(() -> main.plTableView.tableLayout.getChildCount() > 1);
        // the leader's points, from the stand-in's results of the finished gameweeks
        int[] points = new int[process.standIns.data.teams.size() + 1];
        for (GameData.Fixture f : process.standIns.data.fixtures) {
            if (f.finished) {
                // Each side scores 3 for a win, 1 for a draw and 0 for a loss. A 2-1 home win adds
                // 3 to the home team and 0 to the away team; a 1-1 draw adds 1 to each.
                points[f.home] += f.homeScore > f.awayScore ? 3 : f.homeScore == f.awayScore ? 1 : 0;
                points[f.away] += f.awayScore > f.homeScore ? 3 : f.homeScore == f.awayScore ? 1 : 0;
            }
        }
        // Starting at 0 is enough, because no team's points total can be negative.
        int best = 0;
        for (int p : points) {
            best = Math.max(best, p);
        }
        // Row 0 is taken as the header, so row 1 is the leader, whose textView8 must show the
        // highest computed total.
        View leader = main.plTableView.tableLayout.getChildAt(1);
        assertEquals(String.valueOf(best), ((TextView) leader.findViewById(R.id.textView8)).getText().toString());
    }

    @Test
    public void theMenuOpensTheFixtureDifficultyOfTheComingGameweeks() throws Exception {
        ActivityMain main = openFixtures();
        tapMenuItem(main, R.string.tools_label_fdr_table);
        assertNotNull(main.fdrView);
        // The first fixture of the next gameweek. The home club's row must list its opponent as
        // the away club's short name plus " (H)".
        GameData.Fixture next = process.standIns.data.fixturesOf(GameData.NEXT).get(0);
        String opponent = process.standIns.data.teams.get(next.away - 1).get("short_name") + " (H)";
        LoginTest.waitFor(() -> LoginTest.findText(main.fdrView, opponent) != null);
        assertNotNull(texts(main.fdrView), LoginTest.findText(main.fdrView, opponent));
    }

    @Test
    public void theMenuOpensTheSetPieceTakersWithTheirNotes() throws Exception {
        ActivityMain main = openFixtures();
        tapMenuItem(main, R.string.set_piece_takers_title);
        assertNotNull(main.pieceTakersView);
        // the first team's row opens its takers (from the game's players) and its notes
        LoginTest.findText(main.pieceTakersView, teamName(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "penalties this season" appearing marks the notes as shown.
        LoginTest.waitFor(() -> LoginTest.findText(main.pieceTakersView, "penalties this season") != null);
        assertNotNull(texts(main.pieceTakersView), LoginTest.findText(main.pieceTakersView, "penalties this season"));
    }

    @Test
    public void theTitleOpensTheGameweekPickerWhichTurnsToThePickedGameweek() throws Exception {
        ActivityMain main = openFixtures();
        main.gameweekPage.titleLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reaches the picker's grid by position: the bottom sheet container's first child, then
        // that child's second child. The test depends on this layout order.
        RecyclerView grid = (RecyclerView) ((ViewGroup) ((ViewGroup) main.bottomSheetContainer).getChildAt(0)).getChildAt(1);
        // Grid positions count from 0, so position NEXT - 1 holds gameweek NEXT. The pager must
        // turn to the same 0-based index.
        grid.getLayoutManager().findViewByPosition(GameData.NEXT - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GameData.NEXT - 1, main.gameweekPage.pager.getCurrentItem());
    }

    @Test
    public void theMenuShowsTheGameweekInformation() throws Exception {
        ActivityMain main = openFixtures();
        GameData.Fixture first = process.standIns.data.fixturesOf(GameData.CURRENT).get(0);
        // Waits for the page's fixtures to show before opening the gameweek information.
        LoginTest.waitFor(() -> shown(main, teamName(first.home)) != null);
        tapMenuItem(main, R.string.menu_gameweek_information);
        // trim() removes spaces around the deadline prefix resource so the text search can match
        // the label.
        assertNotNull(shown(main, main.getString(R.string.fixtures_label_deadline_prefix).trim()));
    }

    @Test
    public void theToolsPageOpensTheInjuryNewsOfTheUnavailablePlayers() throws Exception {
        ActivityMain main = openFixtures();
        // page_5 is the tools tab. Its pager's page 1, selected without animation, holds the tools
        // fragment that has the injury news entry.
        main.bottomNavigation.setSelectedItemId(R.id.page_5);
        shadowOf(Looper.getMainLooper()).idle();
        main.moreToolsPage.pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        main.moreToolsPage.toolsFragment.rootView.findViewById(R.id.injuryNewsTxt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.injuryNewsView);
        // the latest news lists the players the game marks injured, doubtful or suspended, not those on loan
        for (Map<String, Object> p : process.standIns.data.players) {
            // String.valueOf turns a missing status or news into "null".
            String status = String.valueOf(p.get("status"));
            View row = LoginTest.findText(main.injuryNewsView, String.valueOf(p.get("news")));
            // Players with status "a" are skipped; nothing is asserted about them.
            if ("a".equals(status)) {
                continue;
            }
            // For every other status, the news row must be absent exactly when the status is "u",
            // so players with any other status must have their news listed. The message names the
            // player and status.
            assertEquals(p.get("web_name") + " " + status, "u".equals(status), row == null);
        }
    }
}
