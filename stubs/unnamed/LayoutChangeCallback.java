// Stand-in for an ads SDK's layout-change listener as the merged build names it (LayoutChangeCallback).
package unnamed;

import android.view.View;

public interface LayoutChangeCallback extends View.OnLayoutChangeListener {
}
