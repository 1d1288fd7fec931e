/*
 * Static one-call wrappers around platform APIs for window insets, system bar appearance and
 * behaviour, and ICU number formatting. Each passes its arguments straight to a single framework
 * call and returns its result, if any.
 */
package unnamed;

import android.graphics.Insets;
import android.icu.number.LocalizedNumberFormatter;
import android.icu.number.NumberFormatter;
import android.icu.number.NumberFormatterSettings;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // Mask 16 is APPEARANCE_LIGHT_NAVIGATION_BARS. A value of 0 clears only that flag and
        // leaves other appearance flags as they are.
        controller.setSystemBarsAppearance(0, 16);
    }

    public static NumberFormatterSettings withFullUnitName(LocalizedNumberFormatter formatter) {
        // FULL_NAME spells units out in full, for example "5 meters" instead of "5 m".
        return formatter.unitWidth(NumberFormatter.UnitWidth.FULL_NAME);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void doNothing() {}

    public static void setWindowInset(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void setSwipeToShowBars(WindowInsetsController controller) {
        // Behaviour 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, so hidden bars reappear briefly on
        // a swipe.
        controller.setSystemBarsBehavior(2);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        // 8 is APPEARANCE_LIGHT_STATUS_BARS. Using it as both value and mask turns on only that
        // flag.
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        // Mask 8 with value 0 turns light status bars off and leaves the navigation bar flag
        // alone.
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }
}
