/*
 * Measures the first child at its content width. When AppUiUtils.atMost of that width and the
 * row's inner width is smaller, the child is fixed to that width and the row is measured again.
 */
package com.melvaria.ffm2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AppUiUtils;

public class PinnedColumnLayout extends LinearLayout {
    public PinnedColumnLayout( Context context ) {
        super(context);
    }

    public PinnedColumnLayout( Context context, AttributeSet attrs ) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure( int widthMs, int heightMs ) {
        View childView = getChildAt(0);
        // An unspecified width has no limit to clamp against.
        if (childView != null && MeasureSpec.getMode(widthMs) != MeasureSpec.UNSPECIFIED) {
            // Reset on each pass, so a width fixed by an earlier, narrower measure does not stick.
            childView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            super.onMeasure(widthMs, heightMs);

            // narrow the first column if it is wider than the available width
            int maxWidth = MeasureSpec.getSize(widthMs) - getPaddingLeft() -  getPaddingRight();
            int clampedWidth = AppUiUtils.atMost(childView.getMeasuredWidth(), maxWidth);
            if (clampedWidth < childView.getMeasuredWidth()) {
                childView.getLayoutParams().width = clampedWidth;
                super.onMeasure(widthMs, heightMs);
            }
        } else {
            super.onMeasure(widthMs, heightMs);
        }
    }
}
