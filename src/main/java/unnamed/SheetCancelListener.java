package unnamed;

import android.view.View;

/**
 * The cancel button of a bottom sheet; kind picks the sheet. Every sheet simply closes.
 */
public final class SheetCancelListener implements View.OnClickListener {
    public final byte kind;
    public final BottomSheetActivity activity;

    public SheetCancelListener(BottomSheetActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideBottomSheet();
    }
}
