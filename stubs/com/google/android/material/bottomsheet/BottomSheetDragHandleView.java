// Stand-in for the material drag handle view (newer than the material version served): a handle
// image that follows the state of the sheet it sits on; d(int) is the state callback under the
// merged build's name.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomSheetDragHandleView extends AppCompatImageView {
    public int sheetState = BottomSheetBehavior.STATE_COLLAPSED;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void d(int state) {
        this.sheetState = state;
        // A hidden sheet's handle is not offered to accessibility services.
        setImportantForAccessibility(state == BottomSheetBehavior.STATE_HIDDEN
                ? IMPORTANT_FOR_ACCESSIBILITY_NO : IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
}
