package unnamed;

import com.melvaria.ffm2.ActivityMain;

/**
 * Work posted for the main activity; kind picks what happens.
 */
public final class ActivityRunnable implements Runnable {
    public final byte kind;
    public final ActivityMain activity;

    public ActivityRunnable(ActivityMain activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A page was put in place by the bottom navigation: its toolbar menu is rebuilt.
                this.activity.invalidateOptionsMenu();
                return;
            case 2:
                // The "press back again" window has passed.
                this.activity.exitPending = false;
                return;
            case 3: {
                // The points tab is on screen again: its gameweek is loaded afresh.
                HomeFragment home = this.activity.pointsPage;
                if (home != null && home.pointsFragment != null && home.pointsFragment.isAttached()) {
                    home.pointsFragment.reloadGameweek();
                }
                return;
            }
            default:
                return;
        }
    }
}
