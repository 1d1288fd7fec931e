package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melvaria.ffm2.HideViewOnScrollBehavior;

/**
 * Animation end callbacks, chosen by kind. Kind 8 lets the hide-on-scroll behaviour forget its
 * finished slide, so the next hide or show starts without cancelling anything.
 */
public final class TaggedAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object target;

    public TaggedAnimatorListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((HideViewOnScrollBehavior) this.target).currentAnimator = null;
    }
}
