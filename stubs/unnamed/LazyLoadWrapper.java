// Stand-in for a merged library view helper under the merged build's name LazyLoadWrapper: it
// holds a view whose bounds are worked out again on request.
package unnamed;

import android.view.View;

public class LazyLoadWrapper {
    public final View view;

    public LazyLoadWrapper(View view) {
        this.view = view;
    }

    public void resizeBounds() {
        view.requestLayout();
    }
}
