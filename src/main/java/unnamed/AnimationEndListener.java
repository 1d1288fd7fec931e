package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Acts when a view animation ends; kind picks what target is and what happens.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final byte kind;
    public final Object target;

    public AnimationEndListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 2:
                // The fade-out does not fill after, so the scrim is left transparent here.
                View scrim = ((BottomSheetActivity) this.target).scrim;
                if (scrim != null) {
                    scrim.setAlpha(0.0f);
                }
                return;
            default:
                return;
        }
    }
}
