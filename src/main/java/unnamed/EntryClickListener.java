package unnamed;

import android.view.View;

/**
 * An entry row of a classic league (kind 0 standings, 1 new entries): a tap opens the entry's
 * team.
 */
public final class EntryClickListener implements View.OnClickListener {
    public final byte kind;
    public final LeagueStandingsView owner;
    public final String entry;

    public EntryClickListener(LeagueStandingsView owner, String entry, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                owner.activity.openGameweekPage(entry, null);
                return;
        }
    }
}
