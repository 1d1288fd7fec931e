package unnamed;

import android.animation.ValueAnimator;
import android.content.DialogInterface;

import com.ncorti.slidetoact.SlideToActView;

/**
 * The chip suggestion of the transfers confirmation dismissed with back or a tap outside
 * (kind 1): recorded as a cancel, and a completed slider is set back so the user can slide again.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final byte kind;
    public final TransferConfirmView view;

    public DialogCancelListener(TransferConfirmView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 1:
            default: {
                view.sendChipChoice("cancel");
                SlideToActView slider = view.slider;
                ValueAnimator animator = slider.b0;
                if (animator.isRunning()) {
                    animator.end();
                }
                if (slider.Q) {
                    slider.d();
                }
                return;
            }
        }
    }
}
