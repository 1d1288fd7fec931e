package unnamed;

import android.view.MenuItem;

import com.melvaria.ffm2.ActivityMain;

/**
 * Menu items of the points page: kind 0 refreshes the shown gameweek (or goes back to the
 * current one), kind 1 opens the gameweek's dream team.
 */
public final class MenuClickListener2 implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final PointsGridFragment fragment;

    public MenuClickListener2(PointsGridFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PointsGridFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                if (fragment.gameweek != fragment.currentGameweek) {
                    fragment.loadGameweek(fragment.currentGameweek);
                } else {
                    fragment.reloadGameweek();
                }
                return true;
            default:
                ((ActivityMain) fragment.getHostActivity()).openDreamTeam(fragment.gameweek, 0);
                return true;
        }
    }
}
