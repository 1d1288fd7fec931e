package unnamed;

import android.view.View;

/**
 * Long press on an entry row of a head-to-head league (kind 0 new entries, 1 standings): opens
 * the favourite sheet for that entry.
 */
public final class EntryLongClickListener implements View.OnLongClickListener {
    public final byte kind;
    public final H2hStandingsView owner;
    public final String entry;
    public final String entryName;
    public final String playerName;

    public EntryLongClickListener(H2hStandingsView owner, String entry, String entryName, String playerName, byte kind) {
        this.kind = kind;
        this.owner = owner;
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
                LeagueStandingsView.showFavouriteSheet(owner.activity, entry, entryName, playerName);
                return true;
        }
    }
}
