/*
 * Interpolates between two Float values with a FloatEvaluator, but returns exactly 0 for any
 * result below 0.1.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ClampedFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        float floatValue = this.floatEvaluator.evaluate(f, (Float) obj, (Float) obj2).floatValue();
        // Fraction 0.05 from 0 to 1 gives 0.05, below 0.1, so 0 is returned; negative results also
        // return 0.
        if (floatValue < 0.1f) {
            return 0f;
        }
        return floatValue;
    }
}
