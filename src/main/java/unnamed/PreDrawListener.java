package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs once on the next draw of a view, chosen by kind. Kind 1 expands a rules row that was just
 * made visible: once it can be measured at full height, it grows from 0 to that height.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final byte kind;
    public final View view;

    public PreDrawListener(View view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        int fullHeight = view.getHeight();
        view.getLayoutParams().height = 0;
        view.requestLayout();
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(0, fullHeight);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Back to WRAP_CONTENT, so later changes of the row's content still fit.
                view.getLayoutParams().height = -2;
                view.requestLayout();
            }
        });
        animator.setDuration(200L);
        animator.start();
        // This frame is skipped; the row is drawn from height 0 on the next one.
        return false;
    }
}
