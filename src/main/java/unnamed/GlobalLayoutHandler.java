package unnamed;

import android.view.ViewTreeObserver;

/**
 * Runs once after a layout pass. Kind 3: the transfers page's deadline label was laid out; a
 * label that needs more than its two lines is set again at two lines with the page's text size.
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final Object target;

    public GlobalLayoutHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 3:
            default: {
                TransferGridFragment fragment = (TransferGridFragment) target;
                fragment.deadlineText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (fragment.deadlineText.getLineCount() > 2) {
                    TransferGridFragment.styleTextView(fragment.deadlineText, 2);
                }
                return;
            }
        }
    }
}
