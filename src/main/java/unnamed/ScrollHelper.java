package unnamed;

import android.view.View;
import android.widget.ScrollView;

/**
 * Told the height of the page a scroll view sits in (kind 0 the leagues tab, 1 the favourites
 * tab, 3 the status tab): the scroll view's content is made at least that tall, so the page
 * scrolls (and its toolbar collapses) even when the content is short.
 */
public final class ScrollHelper implements HeightCallback {
    public final byte kind;
    public final ScrollView scrollView;

    public ScrollHelper(ScrollView scrollView, byte kind) {
        this.kind = kind;
        this.scrollView = scrollView;
    }

    @Override
    public final void onHeight(int height) {
        switch (this.kind) {
            case 0:
            case 1:
            case 3:
            default: {
                View content = scrollView.getChildAt(0);
                if (content != null) {
                    content.setMinimumHeight(height);
                }
                return;
            }
        }
    }
}
