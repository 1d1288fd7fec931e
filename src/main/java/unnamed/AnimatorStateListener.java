/*
 * Animator listener that drives one of three targets, chosen by which constructor ran: a plain
 * View, an AnimatedPanel or a StandingsRow. The mode byte set there picks the branch in every
 * callback. The cancelled flag carries state from onAnimationCancel to onAnimationEnd, which
 * Android calls after a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final byte mode;
    /**
     * In mode 0 this is fixed at construction and means show the view at start and leave it shown.
     * In modes 1 and 2 it records a cancel, so the end callback that follows skips its normal
     * finish.
     */
    public boolean cancelled;
    public final Object target;

    public AnimatorStateListener(StandingsRow target) {
        mode = 2;
        this.target = target;
    }

    public AnimatorStateListener(AnimatedPanel target) {
        mode = 1;
        this.target = target;
        cancelled = false;
    }

    public AnimatorStateListener(View target, boolean cancelled) {
        mode = 0;
        this.cancelled = cancelled;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                View view = (View) target;
                if (cancelled) {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                super.onAnimationStart(animation);
                break;
            case 2:
                StandingsRow row = (StandingsRow) target;
                row.view.setInternalVisibility(View.VISIBLE, false);
                // Marks the row as animating and keeps the running animator. Clearing cancelled
                // here stops a flag left by an earlier cancelled run from affecting this run.
                row.animState = 1;
                row.currentAnimator = animation;
                cancelled = false;
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                View view = (View) target;
                if (!cancelled) {
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                AnimatedPanel panel = (AnimatedPanel) target;
                if (!cancelled) {
                    // The final animated value sets the resting state. At 0 the panel is hidden,
                    // so its state goes to 0; any other value leaves it shown as state 2 and
                    // redraws the host.
                    float val = (Float) panel.showHideAnimator.getAnimatedValue();
                    if (val == 0.0f) {
                        panel.animationState = 0;
                        panel.setState(0);
                    } else {
                        panel.animationState = 2;
                        panel.hostView.invalidate();
                    }
                } else {
                    // Mode 1 clears the flag here rather than at start, so the next run ends
                    // normally.
                    cancelled = false;
                }
                break;
            case 2:
                StandingsRow row = (StandingsRow) target;
                row.animState = 0;
                row.currentAnimator = null;
                // A cancelled run leaves the row visible; only a completed run hides it.
                if (!cancelled) {
                    row.view.setInternalVisibility(View.INVISIBLE, false);
                }
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationCancel(animation);
                break;
            case 1:
                cancelled = true;
                break;
            case 2:
                cancelled = true;
                break;
        }
    }
}
