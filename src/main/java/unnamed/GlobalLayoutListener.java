/*
 * Keeps ChatFragment's message list clear of its bottom bar: after each layout pass the list's
 * bottom padding is set to the bar's height. Every kind takes this path, so target must be a
 * ChatFragment.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Kind 1: keeps ChatFragment's message list clear of its bottom bar, whose height the list gets as
 * bottom padding after each layout.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final byte kind;

    public GlobalLayoutListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            default: {
                ChatFragment fragment = (ChatFragment) target;
                View bar = fragment.bottomBar;
                int height = bar.getHeight();
                // A bar not yet laid out reports height 0, so it is measured unconstrained to get
                // a height anyway.
                if (height == 0) {
                    bar.measure(0, 0);
                    height = bar.getMeasuredHeight();
                }
                View list = fragment.messageList;
                // Padding is set only when it differs, so a pass in which the bar's height is
                // unchanged leaves the list untouched.
                if (list.getPaddingBottom() != height) {
                    list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), height);
                }
            }
        }
    }
}
