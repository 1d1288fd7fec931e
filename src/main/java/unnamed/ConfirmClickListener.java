package unnamed;

import android.view.View;

/**
 * Buttons of the transfers confirmation: kind 0 the confirm button (offered instead of the
 * slider when touch exploration is on) confirms the transfers; kind 1 proposes or withdraws the
 * free hit.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final byte kind;
    public final TransferConfirmView view;

    public ConfirmClickListener(TransferConfirmView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 0:
                view.showChipSuggestion();
                return;
            default:
                view.toggleFreeHit(clicked);
                return;
        }
    }
}
