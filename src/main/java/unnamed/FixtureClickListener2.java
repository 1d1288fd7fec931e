package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

import java.util.Date;

import org.json.JSONObject;

/**
 * A fixture row in a player's points breakdown: a tap closes the sheet and opens the fixture's
 * detail.
 */
public final class FixtureClickListener2 implements View.OnClickListener {
    public final ActivityMain activity;
    public final JSONObject fixture;
    public final int homeTeam;
    public final int awayTeam;

    public FixtureClickListener2(ActivityMain activity, JSONObject fixture, int homeTeam, int awayTeam) {
        this.activity = activity;
        this.fixture = fixture;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
    }

    @Override
    public final void onClick(View view) {
        Date kickoff;
        try {
            kickoff = AppDataStore.parseIsoDate(fixture.optString("kickoff_time"));
        } catch (Exception e) {
            // Without a readable kickoff time the detail still opens, dated now.
            kickoff = new Date();
        }
        activity.hideBottomSheet();
        activity.openFixtureDetail(homeTeam, awayTeam, kickoff, fixture.optInt("event"));
    }
}
