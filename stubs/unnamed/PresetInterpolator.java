// Stand-in for the widget library's preset motion curves (an internal under a merged name): kind
// 0 accelerates (fast out, linear in), 1 eases both ends (fast out, slow in) and 2 decelerates
// (linear out, slow in).
package unnamed;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class PresetInterpolator implements TimeInterpolator {
    public final byte kind;
    public final TimeInterpolator curve;

    public PresetInterpolator(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                curve = new FastOutLinearInInterpolator();
                break;
            case 1:
                curve = new FastOutSlowInInterpolator();
                break;
            default:
                curve = new LinearOutSlowInInterpolator();
                break;
        }
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
