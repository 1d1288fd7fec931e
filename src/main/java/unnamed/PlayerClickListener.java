package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

import org.json.JSONObject;

/**
 * A player of an automatic substitution on the points page: kind 0 the player who came in,
 * kind 1 the one who went out. A tap opens his panel.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final byte kind;
    public final PointsGridFragment fragment;
    public final JSONObject substitution;

    public PlayerClickListener(PointsGridFragment fragment, JSONObject substitution, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.substitution = substitution;
    }

    @Override
    public final void onClick(View view) {
        int playerId;
        switch (this.kind) {
            case 0:
                playerId = substitution.optInt("element_in");
                break;
            default:
                playerId = substitution.optInt("element_out");
                break;
        }
        ((ActivityMain) fragment.getHostActivity()).openPlayerInfo(playerId, null);
    }
}
