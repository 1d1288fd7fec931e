package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.PopupWindow;

/**
 * When a tooltip closes, its anchor stops pulsing and returns to its size.
 */
public final class TooltipDismissListener implements PopupWindow.OnDismissListener {
    public final ObjectAnimator animator;
    public final View anchor;

    public TooltipDismissListener(ObjectAnimator animator, View anchor) {
        this.animator = animator;
        this.anchor = anchor;
    }

    @Override
    public final void onDismiss() {
        this.animator.cancel();
        this.anchor.setScaleX(1.0f);
        this.anchor.setScaleY(1.0f);
    }
}
