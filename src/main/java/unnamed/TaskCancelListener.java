package unnamed;

import android.content.DialogInterface;

/**
 * Runs when a dialog of a load task is cancelled (back or a tap outside); kind picks what follows.
 */
public final class TaskCancelListener implements DialogInterface.OnCancelListener {
    public final byte kind;
    public final LoadTask task;

    public TaskCancelListener(LoadTask task, byte kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 2:
                // No league can be renewed: the renew panel closes as with the OK button.
                ((LeagueViewState) this.task.target).activity.closeLeagueRenew(false);
                return;
            default:
                return;
        }
    }
}
