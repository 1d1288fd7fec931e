package unnamed;

import android.view.MenuItem;

import com.melvaria.ffm2.ActivityMain;

/**
 * Toolbar actions of the transfers tab; kind picks which: 0 drop the planned transfers, 1 go on to
 * confirm them, 2 reload the squad.
 */
public final class TransferActionListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final TransferGridFragment fragment;

    public TransferActionListener(TransferGridFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TransferGridFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.pendingCells.clear();
                fragment.refreshGrid(true);
                return true;
            case 1: {
                // The confirmation opens over the content like the other screens, with the
                // points the extra transfers cost.
                ActivityMain activity = (ActivityMain) fragment.getHostActivity();
                if (activity == null) return true;
                activity.hideContent();
                activity.transferConfirmView = new TransferConfirmView(activity, fragment.pointsCost);
                activity.positionBelowToolbar(activity.transferConfirmView);
                activity.mainLayout.addView(activity.transferConfirmView);
                activity.loadViewAnim(activity.transferConfirmView);
                activity.invalidateOptionsMenu();
                return true;
            }
            case 2:
                fragment.refreshGrid(true);
                return true;
            default:
                return false;
        }
    }
}
