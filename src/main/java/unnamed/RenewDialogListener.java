package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the renew panel's dialogs; kind 0 is the load error and kind 1 the note that no
 * league can be renewed. Either way the panel closes.
 */
public final class RenewDialogListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final LoadTask task;

    public RenewDialogListener(LoadTask task, byte kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        switch (this.kind) {
            case 0:
            case 1:
                ((LeagueViewState) this.task.target).activity.closeLeagueRenew(false);
                return;
            default:
                return;
        }
    }
}
