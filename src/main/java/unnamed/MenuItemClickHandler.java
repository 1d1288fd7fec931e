/*
 * One click listener class serves two menu items of a leagues fragment: mode 0 reloads the
 * leagues, any other mode opens the create-or-join league screen, and both report the click as
 * handled.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {


    public final byte mode;

    public final LeaguesFragment fragment;

    public MenuItemClickHandler(LeaguesFragment leaguesFragment, byte b) {
        this.mode = b;
        this.fragment = leaguesFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                this.fragment.reloadLeagues();
                return true;
            default:
                this.fragment.activity.openCreateJoinLeague();
                return true;
        }
    }
}
