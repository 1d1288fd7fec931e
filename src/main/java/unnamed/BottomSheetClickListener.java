package unnamed;

import android.view.View;

/**
 * Click listener for bottom sheet views; kind picks what target is and what happens.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public BottomSheetClickListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                // A tap on the scrim closes the open sheet.
                ((BottomSheetActivity) this.target).hideBottomSheet();
                return;
            default:
                return;
        }
    }
}
