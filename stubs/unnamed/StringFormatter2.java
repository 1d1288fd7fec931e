// Stand-in for a grab bag of small static helpers of merged library code (internals under the
// merged name StringFormatter2). Members are added as callers need them.
package unnamed;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class StringFormatter2 {
    private StringFormatter2() {
    }

    /**
     * Shows the id as the view's tooltip on long press.
     */
    public static void bindIdLabel(View view, String id) {
        TooltipCompat.setTooltipText(view, id);
    }

    /**
     * Shows the text, with it as the view's tooltip too (for text cut short).
     */
    public static void applyText(android.widget.TextView view, String text) {
        view.setText(text);
        TooltipCompat.setTooltipText(view, text);
    }
}
