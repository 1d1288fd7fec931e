package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

import org.json.JSONObject;

/**
 * A played match row of a player's history in his info panel (kind 0 the gameweek value table,
 * kind 1 the points table): a tap opens the fixtures at that gameweek on that match, as the
 * upcoming fixture rows do. Only ActivityMain shows fixtures; elsewhere the tap does nothing.
 */
public final class HistoryRowClickListener implements View.OnClickListener {
    public final byte kind;
    public final PlayerInfoView view;
    public final JSONObject history;

    public HistoryRowClickListener(PlayerInfoView view, JSONObject history, byte kind) {
        this.kind = kind;
        this.view = view;
        this.history = history;
    }

    @Override
    public final void onClick(View clicked) {
        if (!(view.activity instanceof ActivityMain)) {
            return;
        }
        ActivityMain activity = (ActivityMain) view.activity;
        activity.hideBottomSheet();
        int opponent = history.optInt("opponent_team");
        switch (this.kind) {
            case 0:
            case 1:
            default:
                if (history.optBoolean("was_home")) {
                    activity.openFixtures(history.optInt("round"), view.teamId, opponent);
                } else {
                    activity.openFixtures(history.optInt("round"), opponent, view.teamId);
                }
                return;
        }
    }
}
