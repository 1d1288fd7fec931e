/*
 * Manages a view's layer type and transition alpha around an animation. On animation start, a view
 * with overlapping rendering and no layer gets a hardware layer, which is removed at the end only
 * if this listener added it. A forward end or a cancel resets transition alpha to 1. saveAlpha and
 * clearSavedAlpha set and remove the view's transition_pause_alpha tag, and the four transition
 * callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melvaria.ffm2.R;

public final class TransitionFadeListener extends AnimatorListenerAdapter implements TransitionCallback {
    public final View target;
    public boolean layerChanged = false;

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        final View view = this.target;
        if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
            // Recorded so the end handler clears only a layer this listener set, never one the
            // view already had.
            this.layerChanged = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd(animation, false);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        if (this.layerChanged) {
            this.target.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (!isReverse) {
            final View view = this.target;
            final Kind viewUtils = ViewUtils.impl;
            viewUtils.setTransitionAlpha(view, 1.0f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        final View view = this.target;
        final Kind viewUtils = ViewUtils.impl;
        viewUtils.setTransitionAlpha(view, 1.0f);
    }

    public TransitionFadeListener(final View target) {
        this.target = target;
    }

    @Override
    public void clearSavedAlpha() {
        final View view = this.target;
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public void saveAlpha() {
        final View view = this.target;
        final int visibility = view.getVisibility();
        float savedAlpha = 0f;
        // Visibility 0 is View.VISIBLE; an invisible or gone view saves 0 rather than its current
        // transition alpha.
        savedAlpha = visibility == 0 ? ViewUtils.impl.getTransitionAlpha(view) : savedAlpha;
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(savedAlpha));
    }
}
