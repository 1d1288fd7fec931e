package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

/**
 * Long press on one side of a head-to-head match (kind 0 the first entry, 1 the second): opens
 * the favourite sheet for that entry.
 */
public final class TeamLongClickListener implements View.OnLongClickListener {
    public final byte kind;
    public final ActivityMain activity;
    public final String entry;
    public final String entryName;
    public final String playerName;

    public TeamLongClickListener(ActivityMain activity, String entry, String entryName, String playerName, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.entry = entry;
        this.entryName = entryName;
        this.playerName = playerName;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                LeagueStandingsView.showFavouriteSheet(activity, entry, entryName, playerName);
                return true;
        }
    }
}
