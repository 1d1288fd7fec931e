/*
 * Each global layout pass calls AppUiUtils.tryShowTooltip with the stored activity, toolbar,
 * anchor id, text and callback, and the listener removes itself from the toolbar's observer as
 * soon as that call reports success or the deadline has passed.
 */
package unnamed;

import android.os.SystemClock;
import android.view.ViewTreeObserver;

import com.google.android.material.appbar.MaterialToolbar;
import com.melvaria.ffm2.ActivityMain;

/**
 * Tries again to show a toolbar tooltip after each layout pass, until it shows or its time is up;
 * then it stops listening.
 */
public final class TooltipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityMain activity;
    public final MaterialToolbar toolbar;
    public final int anchorViewId;
    public final String text;
    public final SliderCallback callback;
    /**
     * An absolute point on the SystemClock.uptimeMillis clock, not a length of time.
     */
    public final long timeout;

    public TooltipLayoutListener(ActivityMain activity, MaterialToolbar toolbar, int anchorViewId, String text, SliderCallback callback, long timeout) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.anchorViewId = anchorViewId;
        this.text = text;
        this.callback = callback;
        this.timeout = timeout;
    }

    @Override
    public final void onGlobalLayout() {
        // The deadline is tested first, so once it has passed tryShowTooltip is not called again.
        if (SystemClock.uptimeMillis() > this.timeout
                || AppUiUtils.tryShowTooltip(this.activity, this.toolbar, this.anchorViewId, this.text, this.callback)) {
            this.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
