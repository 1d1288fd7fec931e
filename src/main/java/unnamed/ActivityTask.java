package unnamed;

import com.melvaria.ffm2.ActivityMain;

/**
 * A step run on the main activity's UI thread; kind selects it. Kind 4 follows a change of the
 * cached league chat data: the leagues tab redraws its unread badges from it.
 */
public final class ActivityTask implements Runnable {
    public final ActivityMain activity;
    public final byte kind;

    public ActivityTask(ActivityMain activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // The leagues tab may not exist yet, e.g. while the main screen is still starting.
                if (this.activity.toolsPage != null && this.activity.toolsPage.leaguesFragment != null) {
                    this.activity.toolsPage.leaguesFragment.updateUnreadBadge();
                }
                return;
        }
    }
}
