/*
 * Handles a tap on a share menu item by passing the fragment's team view and current gameweek,
 * with the manager's entry, to one of two share helpers; the kind byte fixed at construction picks
 * which.
 */
package unnamed;

import android.view.MenuItem;

import com.melvaria.ffm2.ActivityMain;

/**
 * Shares the team of the my-team tab; kind picks how: 0 as a picture of the pitch, 1 as text.
 */
public final class ShareActionListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final PickTeamFragment fragment;
    public final ActivityMain activity;

    public ShareActionListener(PickTeamFragment fragment, ActivityMain activity, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PickTeamFragment fragment = this.fragment;
        ActivityMain activity = this.activity;
        // Kinds 0 and 1 return true to mark the tap as consumed; any other kind returns false, so
        // the menu's usual handling still gets it.
        switch (this.kind) {
            case 0:
                AppDataStore.instance.shareTeamImage(activity, fragment.gridView, AppDataStore.instance.getManagerId(), AppDataStore.instance.getEntry(), fragment.currentGameweek, false);
                return true;
            case 1:
                AppUiUtils.shareTeam(activity, fragment.playerCells, AppDataStore.instance.getEntry(), fragment.currentGameweek, AppDataStore.instance.getMyTeam().optJSONObject("transfers").optString("bank"), false);
                return true;
            default:
                return false;
        }
    }
}
