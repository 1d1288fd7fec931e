// Stand-in for the edge-to-edge helper's API 28 implementation (merged androidx.activity internals,
// not served at the activity version on the class path): content may also run into a short-edge
// display cutout.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class SystemBarsApi28 extends SystemBarsApi26 {
    @Override
    public void adjustCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
