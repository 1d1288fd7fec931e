package unnamed;

import android.view.View;

/**
 * Clicks that only need their activity. 7: the cancel button of a bottom sheet closes the sheet.
 */
public final class ContextClickHandler implements View.OnClickListener {
    public final BottomSheetActivity activity;
    public final byte kind;

    public ContextClickHandler(BottomSheetActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                this.activity.hideBottomSheet();
                return;
        }
    }
}
