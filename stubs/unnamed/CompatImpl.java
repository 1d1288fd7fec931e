// Stand-in for the edge-to-edge helper's per-API implementation base (merged androidx.activity
// internals, not served at the activity version on the class path). Below API 26 the bars only get
// their scrim colours: light bar icons are not available there.
package unnamed;

import android.view.View;
import android.view.Window;

public class CompatImpl {
    public void setUp(ColorPair statusBarStyle, ColorPair navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setStatusBarColor(statusBarStyle.darkScrim);
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
    }

    public void adjustCutoutMode(Window window) {
    }
}
