// Stand-in for the edge-to-edge helper's API 30 implementation (merged androidx.activity internals,
// not served at the activity version on the class path): content runs into cutouts on every edge.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public final class SystemBarsApi30 extends SystemBarsApi29 {
    @Override
    public void adjustCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
