// Stand-in for the edge-to-edge helper's API 29 implementation (merged androidx.activity internals,
// not served at the activity version on the class path): the system adds no contrast scrim of its
// own, since the bar colours already carry one.
package unnamed;

import android.view.View;
import android.view.Window;

public class SystemBarsApi29 extends SystemBarsApi28 {
    @Override
    public void setUp(ColorPair statusBarStyle, ColorPair navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
