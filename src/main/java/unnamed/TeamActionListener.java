/*
 * Maps a toolbar menu tap to one action on the pick-team fragment it holds, chosen by kind; true
 * tells the menu the tap was handled, and false is returned for any other kind.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Toolbar actions of the my-team tab; kind picks which: 0 reload (or back to the current
 * gameweek), 1 save the team.
 */
public final class TeamActionListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final PickTeamFragment fragment;

    public TeamActionListener(PickTeamFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PickTeamFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // When the shown gameweek differs from the next event id, the fragment is brought
                // back to the current one; loadTeam(true) runs only when they already match.
                if (fragment.currentGameweek != AppDataStore.instance.getNextEventId()) {
                    fragment.resetToCurrentGameweek();
                } else {
                    fragment.loadTeam(true);
                }
                return true;
            case 1:
                fragment.fetchTeam();
                return true;
            default:
                return false;
        }
    }
}
