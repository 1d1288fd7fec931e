package unnamed;

import com.melvaria.ffm2.ActivityMain;

/**
 * Shows a gameweek on the points tab once the tab is on screen; a gameweek of -1 reloads the one
 * shown. Kind 1 runs when the tab was reached directly, kind 0 after the overlays were closed.
 */
public final class ModeRunnable implements Runnable {
    public final byte kind;
    public final ActivityMain activity;
    public final int gameweek;

    public ModeRunnable(ActivityMain activity, int gameweek, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.gameweek = gameweek;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1: {
                HomeFragment home = this.activity.pointsPage;
                if (home == null || home.pointsFragment == null || !home.pointsFragment.isAttached()) {
                    return;
                }
                if (this.gameweek == -1) {
                    home.pointsFragment.reloadGameweek();
                } else {
                    home.pointsFragment.loadGameweek(this.gameweek);
                }
                return;
            }
            default:
                return;
        }
    }
}
