package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

// Stand-in for a grab bag of small static helpers of merged library code (object equality of the
// language runtime, theme motion lookup of the widget library) under the merged name Objects2.
// Members are added as callers need them.
public final class Objects2 {
    private Objects2() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * The interpolator the theme names under attr, or fallback when the theme has none.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_STRING || value.resourceId == 0) {
            return fallback;
        }
        try {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
