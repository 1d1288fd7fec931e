package unnamed;

import android.content.DialogInterface;

/**
 * Closing of dialogs. Built with a kind only, it is the OK button of a message (kinds 0, 5 and 6
 * just close it). Built with a transfer list and a stat, it runs when the gameweek range dialog of
 * that stat closes, and sorts the list by the stat.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public final byte kind;
    public final TransferListView listView;
    public final int stat;

    public DialogDismissListener(byte kind) {
        this.kind = kind;
        this.listView = null;
        this.stat = 0;
    }

    public DialogDismissListener(TransferListView listView, int stat) {
        this.kind = 1;
        this.listView = listView;
        this.stat = stat;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 1:
                this.listView.selectStat(this.stat);
                return;
            default:
                return;
        }
    }
}
