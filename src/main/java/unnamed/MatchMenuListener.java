package unnamed;

import android.view.MenuItem;

/**
 * Toolbar actions of the fixtures page; kind picks which: 0 gameweek information, 1 refresh (or
 * back to the current gameweek), 2 the league table, 3 the fixture difficulty table, 4 the set
 * piece takers.
 */
public final class MatchMenuListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final MatchFragment fragment;

    public MatchMenuListener(MatchFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MatchFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                try {
                    fragment.getFixturesView().showGameweekInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case 1: {
                if (fragment.showingPastEvent) {
                    fragment.showCurrentGameweek();
                    return true;
                }
                // The gameweek on screen is fetched again.
                FixturesView view = fragment.getFixturesView();
                view.fixtures.clear();
                view.load();
                return true;
            }
            case 2:
                fragment.activity.openPlTable();
                return true;
            case 3:
                fragment.activity.openFdr();
                return true;
            case 4:
                fragment.activity.openPieceTakers();
                return true;
            default:
                return false;
        }
    }
}
