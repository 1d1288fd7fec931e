package unnamed;

import android.content.DialogInterface;
import android.view.View;


/**
 * The answers of the chip suggestion shown before costly transfers are confirmed: kind 0 plays
 * the wildcard, 1 plays the free hit, 2 takes the points hit. Each closes the dialog, records the
 * choice and goes on to confirm.
 */
public final class ChipChoiceListener implements View.OnClickListener {
    public final byte kind;
    public final TransferConfirmView view;
    public final DialogInterface dialog;

    public ChipChoiceListener(TransferConfirmView view, DialogInterface dialog, byte kind) {
        this.kind = kind;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        TransferConfirmView view = this.view;
        dialog.dismiss();
        switch (this.kind) {
            case 0: {
                view.sendChipChoice("wildcard");
                AppDataStore store = AppDataStore.instance;
                view.toggleWildcard(store.getChip(ChipInfo2.ChipName.WILDCARD), store.getActiveChip(), view.wildcardButton);
                break;
            }
            case 1:
                view.sendChipChoice("free_hit");
                view.toggleFreeHit(view.freeHitButton);
                break;
            default:
                view.sendChipChoice("take_hit");
                break;
        }
        view.runPriceCheck();
    }
}
