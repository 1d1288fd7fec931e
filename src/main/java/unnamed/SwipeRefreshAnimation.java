/*
 * One Animation class whose kind selects the SwipeRefreshLayout property driven by the
 * interpolated time.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {

    public final byte kind;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, byte kind) {
        this.kind = kind;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (this.kind) {
            // Progress rises with time, from 0 to 1.
            case 0:
                this.layout.setAnimationProgress(interpolatedTime);
                break;
            // Progress falls with time, from 1 to 0.
            case 1:
                this.layout.setAnimationProgress(1.0f - interpolatedTime);
                break;
            case 2:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                // The end target is x minus the absolute value of w.
                int endTarget = swipeRefreshLayout.x - Math.abs(swipeRefreshLayout.w);
                int from = swipeRefreshLayout.v;
                // Linear position from v toward the target, passed as a delta from t's current
                // top. With v = 0, a target of 100 and time 0.5 the position is 50.
                swipeRefreshLayout.setTargetOffsetTopAndBottom((from + ((int) ((endTarget - from) * interpolatedTime))) - swipeRefreshLayout.t.getTop());
                SpinnerDrawable drawable = swipeRefreshLayout.z;
                // The arrow scale falls from 1 to 0 and is only assigned when it changes, but the
                // drawable is invalidated every frame.
                float scale = 1.0f - interpolatedTime;
                SpinnerRing ring = drawable.ring;
                if (scale != ring.arrowScale) {
                    ring.arrowScale = scale;
                }
                drawable.invalidateSelf();
                break;
            default:
                this.layout.k(interpolatedTime);
                break;
        }
    }
}
