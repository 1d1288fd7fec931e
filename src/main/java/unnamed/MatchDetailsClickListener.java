package unnamed;

import android.view.View;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The match details button of the league table's result sheet: the sheet closes and the match of
 * the two teams in that gameweek opens in the fixture screen, dated by the game's fixture list
 * (now when the fixture is not found there).
 */
public final class MatchDetailsClickListener implements View.OnClickListener {
    public final PlTableView view;
    public final int gameweek;
    public final int team1Id;
    public final int team2Id;

    public MatchDetailsClickListener(PlTableView view, int gameweek, int team1Id, int team2Id) {
        this.view = view;
        this.gameweek = gameweek;
        this.team1Id = team1Id;
        this.team2Id = team2Id;
    }

    @Override
    public final void onClick(View v) {
        Date kickoff = new Date();
        try {
            JSONArray fixtures = AppDataStore.getGameweekArray(gameweek, false);
            for (int i = 0; fixtures != null && i < fixtures.length(); i++) {
                JSONObject fixture = fixtures.optJSONObject(i);
                if (fixture.optInt("team_h") == team1Id && fixture.optInt("team_a") == team2Id) {
                    kickoff = AppDataStore.parseIsoDate(fixture.optString("kickoff_time"));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.activity.hideBottomSheet();
        view.activity.openFixtureDetail(team1Id, team2Id, kickoff, gameweek);
    }
}
