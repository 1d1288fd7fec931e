package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

import org.json.JSONObject;

/**
 * A cell of a player's past match: a long press opens that gameweek's fixtures with the match
 * marked by the opponent's team.
 */
public final class FixtureDetailClickListener implements View.OnClickListener, View.OnLongClickListener {
    public final FixtureAdapter adapter;
    public final ActivityMain activity;
    public final JSONObject fixture;
    public final boolean wasHome;
    public final int opponentTeam;

    public FixtureDetailClickListener(FixtureAdapter adapter, ActivityMain activity, JSONObject fixture, boolean wasHome, int opponentTeam) {
        this.adapter = adapter;
        this.activity = activity;
        this.fixture = fixture;
        this.wasHome = wasHome;
        this.opponentTeam = opponentTeam;
    }

    @Override
    public final void onClick(View view) {
        view.performLongClick();
    }

    @Override
    public final boolean onLongClick(View view) {
        // The player's own team is the other side of the match; only the opponent is known here.
        int home = this.wasHome ? 0 : this.opponentTeam;
        int away = this.wasHome ? this.opponentTeam : 0;
        this.activity.openFixtures(this.fixture.optInt("round"), home, away);
        return true;
    }
}
