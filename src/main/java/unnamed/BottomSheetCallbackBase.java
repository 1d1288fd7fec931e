package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet callback for listeners that only follow the sheet's state, not its slide offset or
 * view.
 */
public abstract class BottomSheetCallbackBase extends BottomSheetBehavior.BottomSheetCallback {
    public abstract void onStateChanged(int newState);

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        onStateChanged(newState);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
