package unnamed;

import android.view.ViewTreeObserver;

/**
 * One-shot layout callbacks, chosen by kind. Kind 1 measures the home page's content once it is
 * laid out, keeps the height on the page and hands it to the callback.
 */
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final HomeFragment2 page;
    public final HeightCallback callback;

    public GlobalLayoutDispatcher(HomeFragment2 page, HeightCallback callback, byte kind) {
        this.kind = kind;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        HomeFragment2 page = this.page;
        page.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = page.contentView.getHeight();
        page.measuredHeight = height;
        callback.onHeight(height);
    }
}
