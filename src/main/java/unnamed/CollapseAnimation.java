package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * kind 1 shrinks the view from startHeight to nothing and then hides it (GONE), the reverse of
 * HeightAnimation.
 */
public final class CollapseAnimation extends Animation {
    public final byte kind;
    public final View view;
    public final int startHeight;

    public CollapseAnimation(View view, int startHeight, byte kind) {
        this.kind = kind;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (this.kind) {
            default:
                // On the last frame the view is hidden, so the parent lays out without it.
                if (interpolatedTime == 1.0f) {
                    this.view.setVisibility(View.GONE);
                    return;
                }
                this.view.getLayoutParams().height = this.startHeight - (int) (this.startHeight * interpolatedTime);
                this.view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
