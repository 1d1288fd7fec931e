/*
 * Wraps another corner-size value and shifts its result by a fixed offset, never returning less
 * than zero. The constructor flattens chains of these wrappers into one delegate and one summed
 * offset, so equality and hashing compare those two values only.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AdjustedCornerSize implements zt0 {

    public final zt0 delegate;
    public final float adjustment;

    @Override
    public final float a(RectF rectF) {
        // Example: if the delegate yields 8 and adjustment is -10, then 8 + -10 = -2 is clamped to
        // 0.
        return Math.max(0.0f, this.delegate.a(rectF) + adjustment);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustedCornerSize)) {
            return false;
        }
        AdjustedCornerSize adjustedCornerSize = (AdjustedCornerSize) obj;
        return delegate.equals(adjustedCornerSize.delegate) && adjustment == adjustedCornerSize.adjustment;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{delegate, Float.valueOf(adjustment)});
    }

    public AdjustedCornerSize(float adjustment, zt0 cornerSize) {
        // Collapse nested adjustments into this one
        while (cornerSize instanceof AdjustedCornerSize) {
            // Example: wrapping an instance that holds (+2, base) with -5 yields one instance
            // holding (-3, base) rather than a wrapper of a wrapper.
            adjustment += ((AdjustedCornerSize) cornerSize).adjustment;
            cornerSize = ((AdjustedCornerSize) cornerSize).delegate;
        }
        delegate = cornerSize;
        this.adjustment = adjustment;
    }
}
