package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

import org.json.JSONObject;

/**
 * One side of a head-to-head match (kind 0 the first entry, 1 the second): a tap opens that
 * entry's team for the match's gameweek.
 */
public final class TeamClickListener implements View.OnClickListener {
    public final byte kind;
    public final ActivityMain activity;
    public final String entry;
    public final JSONObject match;

    public TeamClickListener(ActivityMain activity, String entry, JSONObject match, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.entry = entry;
        this.match = match;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                activity.openGameweekPage(entry, match.optString("event"));
                return;
        }
    }
}
