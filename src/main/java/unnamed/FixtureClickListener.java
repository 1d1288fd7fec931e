package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/**
 * Opens a match from where it is listed; kind picks the list. Kind 0 of a fixtures list shows the
 * match's sheet and kind 1 (its button) the full match page. Kinds 0 and 1 of the league table open
 * the match page of a played (0) or next (1) match. Kind 2 is a cell of a team's fixture
 * difficulty row, where a long press opens the gameweek's fixtures with the match marked.
 */
public final class FixtureClickListener implements View.OnClickListener, View.OnLongClickListener {
    public final byte kind;
    public final Object target;
    public final Object match;
    public final boolean isHome;
    public final ActivityMain activity;

    public FixtureClickListener(FixturesView view, FixtureItem item, byte kind) {
        this.kind = kind;
        this.target = view;
        this.match = item;
        this.isHome = false;
        this.activity = view.activity;
    }

    public FixtureClickListener(LoadTask task, JSONObject match, boolean isHome, byte kind) {
        this.kind = kind;
        this.target = task;
        this.match = match;
        this.isHome = isHome;
        this.activity = ((PlTableView) task.target).activity;
    }

    public FixtureClickListener(FixtureAdapter adapter, ActivityMain activity, JSONObject fixture, boolean isHome) {
        this.kind = 2;
        this.target = adapter;
        this.match = fixture;
        this.isHome = isHome;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.target instanceof FixturesView) {
            FixturesView fixturesView = (FixturesView) this.target;
            FixtureItem item = (FixtureItem) this.match;
            switch (this.kind) {
                case 0:
                    fixturesView.showFixtureDetails(item);
                    return;
                case 1:
                    this.activity.hideBottomSheet();
                    this.activity.openFixtureDetail(item.homeTeam, item.awayTeam, item.kickoff, fixturesView.gameweek);
                    return;
                default:
                    return;
            }
        }
        if (this.target instanceof LoadTask) {
            // A league table match names its two clubs by their short names; the first is home.
            JSONObject match = (JSONObject) this.match;
            JSONArray teams = match.optJSONArray("teams");
            if (teams == null || teams.length() < 2) return;
            int home = AppDataStore.findTeamIndexByShortName(teams.optJSONObject(0).optJSONObject("team").optJSONObject("club").optString("abbr"));
            int away = AppDataStore.findTeamIndexByShortName(teams.optJSONObject(1).optJSONObject("team").optJSONObject("club").optString("abbr"));
            JSONObject kickoff = match.optJSONObject("kickoff");
            Date date = kickoff == null ? null : new Date(kickoff.optLong("millis"));
            JSONObject gameweek = match.optJSONObject("gameweek");
            this.activity.openFixtureDetail(home, away, date, gameweek == null ? 0 : gameweek.optInt("gameweek"));
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 2: {
                JSONObject fixture = (JSONObject) this.match;
                this.activity.openFixtures(fixture.optInt("event"), fixture.optInt("team_h"), fixture.optInt("team_a"));
                return true;
            }
            default:
                return false;
        }
    }
}
