package unnamed;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

// Stand-in for a grab bag of small static helpers of merged library code (internals under the
// merged name StringFormatter2). Members are added as callers need them.
public final class StringFormatter2 {
    private StringFormatter2() {
    }

    /**
     * Shows the id as the view's tooltip on long press.
     */
    public static void bindIdLabel(View view, String id) {
        TooltipCompat.setTooltipText(view, id);
    }
}
