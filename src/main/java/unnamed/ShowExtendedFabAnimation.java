/*
 * Show animation for an ExtendedFloatingActionButton on top of AnimationBase. It supplies the show
 * motion spec resource, makes the button visible when an animation starts, and writes 2 to the
 * button's R field. The shared tracker keeps the running Animator in payload, so starting a new
 * one cancels the previous one. resetState clears both values, and shouldCancelShow combines R
 * with visibility.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.melvaria.ffm2.R;

public final class ShowExtendedFabAnimation extends AnimationBase {
    public final ExtendedFloatingActionButton fab;

    public ShowExtendedFabAnimation(ExtendedFloatingActionButton extendedFloatingActionButton, AnimationState3 animationState3) {
        super(extendedFloatingActionButton, animationState3);
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final int getShowMotionSpecRes() {
        return R.animator.mtrl_extended_fab_show_motion_spec;
    }

    @Override
    public final void resetState() {
        this.tracker.payload = null;
        // Undoes what startAnimation set: the tracked animator and the R value of 2.
        this.fab.R = 0;
    }

    @Override
    public final void startAnimation(Animator animator) {
        AnimationState3 tracker = this.tracker;
        Animator animator2 = (Animator) tracker.payload;
        if (animator2 != null) {
            animator2.cancel();
        }
        tracker.payload = animator;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // setVisibility(0) is View.VISIBLE, so the button shows before the animator runs.
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.R = 2;
    }

    @Override
    public final void resetToShown() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.setVisibility(0);
        // Full opacity and unit scale put the button straight into its final shown look without
        // animating.
        extendedFloatingActionButton.setAlpha(1.0f);
        extendedFloatingActionButton.setScaleY(1.0f);
        extendedFloatingActionButton.setScaleX(1.0f);
    }

    @Override
    public final boolean shouldCancelShow() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // Visible with R other than 1 returns true, and hidden with R equal to 2 returns true.
        // Visible with R equal to 1, or hidden with R other than 2, returns false.
        if (extendedFloatingActionButton.getVisibility() == 0) {
            if (extendedFloatingActionButton.R != 1) {
                return true;
            }
        } else if (extendedFloatingActionButton.R == 2) {
            return true;
        }
        return false;
    }
}
