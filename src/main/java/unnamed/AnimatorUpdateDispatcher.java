/*
 * Routes one ValueAnimator's per-frame updates to a single UI target, picking the action by the
 * kind byte fixed at construction. The target must be of the type the chosen branch casts to, and
 * the animator's value must match the unboxed type, Float or Integer, or each frame throws
 * ClassCastException. Kinds 0 to 5 each have their own branch, and any other kind scales a
 * TextView evenly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects the branch in onAnimationUpdate; any value outside 0 to 5 falls through to the
     * TextView scaling default.
     */
    public final byte kind;

    public final Object target;

    public AnimatorUpdateDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                float radius0 = (float) animator.getAnimatedValue();
                // The field j may be null, in which case the frame is ignored rather than failing.
                b43 shape = ((BottomSheetBehavior<?>) target).j;
                if (shape != null) {
                    shape.u(radius0);
                }
                break;
            case 1:
                int alpha1 = (int) animator.getAnimatedValue();
                ((CollapsingToolbarLayout) target).setScrimAlpha(alpha1);
                break;
            case 2:
                float value = (float) animator.getAnimatedValue();
                // The value is read as a 0 to 1 fraction and truncated, so 0.5 becomes 127. Both
                // drawables get the same alpha so they fade together, and invalidate asks the host
                // view to redraw.
                int rawAlpha = (int) (255f * value);
                AnimatedPanel panel = ((AnimatedPanel) target);
                panel.primaryDrawable.setAlpha(rawAlpha);
                panel.secondaryDrawable.setAlpha(rawAlpha);
                panel.hostView.invalidate();
                break;
            case 3:
                // Uses the animated fraction rather than the value, so the stored fraction tracks
                // interpolated progress whatever range the animator was built with.
                float expansionFraction = animator.getAnimatedFraction();
                AnimationState state = ((AnimationState) target);
                state.fraction = expansionFraction;
                break;
            case 4:
                int scrollX = (int) animator.getAnimatedValue();
                ((TabLayout) target).scrollTo(scrollX, 0);
                break;
            case 5:
                float alpha = (float) animator.getAnimatedValue();
                ((TextInputLayout) target).w0.A(alpha);
                break;
            default:
                // The same value is applied to both axes so the text keeps its aspect ratio.
                float scaleX = (float) animator.getAnimatedValue();
                TextView textView = (TextView) target;
                textView.setScaleX(scaleX);
                textView.setScaleY(scaleX);
                break;
        }
    }
}
