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
     * Gives the view the text as its tooltip (the description of a short label or cell); the
     * view keeps the text it shows.
     */
    public static void applyText(android.widget.TextView view, String text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
