/*
 * Fades the swipe refresh layout's progress drawable linearly from startAlpha to endAlpha over the
 * animation.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAlphaAnimation extends Animation {

    public final SwipeRefreshLayout refreshLayout;

    public final int startAlpha;

    public final short endAlpha;

    public RefreshAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int start, int end) {
        refreshLayout = swipeRefreshLayout;
        startAlpha = start;
        endAlpha = (short) end;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        ProgressSpinnerDrawable progress = refreshLayout.z;
        // Linear interpolation: with start 76, end 255 and time 0.5, 179 times 0.5 plus 76 is
        // 165.5, which the cast truncates to 165.
        progress.setAlpha((int) ((endAlpha - startAlpha) * interpolatedTime + startAlpha));
    }
}
