/*
 * Shows the anchored bar again when its scroll container is scrolled close to the end of its
 * content.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.melvaria.ffm2.HideViewOnScrollBehavior;

public final class HeaderScrollListener implements View.OnScrollChangeListener {
    public final View anchorView;
    public final HideViewOnScrollBehavior behavior;
    public final ViewGroup scrollContainer;

    public HeaderScrollListener(ViewGroup scrollContainer, View anchorView, HideViewOnScrollBehavior behavior) {
        this.scrollContainer = scrollContainer;
        this.anchorView = anchorView;
        this.behavior = behavior;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        ViewGroup viewGroup = this.scrollContainer;
        // i2 is the new vertical scroll offset. With 2000 content, a 1500 container and a 100 bar,
        // the bar shows once the offset reaches 400. This listener only shows the bar and never
        // hides it.
        if (i2 + viewGroup.getHeight() + this.anchorView.getHeight() >= viewGroup.getChildAt(0).getHeight()) {
            this.behavior.show(this.anchorView);
        }
    }
}
