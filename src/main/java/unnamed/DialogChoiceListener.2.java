package unnamed;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final TransferListView owner;
    public final int index;

    public DialogChoiceListener(TransferListView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses the dialog, then refreshes the list, then selects the stat at the index fixed
        // at construction. which is ignored.
        dialogInterface.dismiss();
        owner.activity.refreshList();
        owner.selectStat(index);
    }
}
