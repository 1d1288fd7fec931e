/*
 * Animates a view's height from zero up to startHeight by writing into its layout params on each
 * frame and requesting a layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {

    public final ViewGroup.LayoutParams layoutParams;
    public final int startHeight;
    public final View view;

    public HeightAnimation(View view, int startHeight, ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        this.startHeight = startHeight;
        this.view = view;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        int layoutSize = ViewGroup.LayoutParams.WRAP_CONTENT;
        // For example, startHeight 200 at time 0.25 gives 50 pixels. At exactly 1.0 the height
        // becomes WRAP_CONTENT instead of 200, so the view settles at its natural size.
        if (interpolatedTime != 1.0f) {
            layoutSize = (int) (interpolatedTime * ((float) this.startHeight));
        }
        this.layoutParams.height = layoutSize;
        this.view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
