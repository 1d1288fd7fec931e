// Stand-in for the edge-to-edge helper's API 26 implementation (merged androidx.activity internals,
// not served at the activity version on the class path): scrim colours behind both bars, and dark
// bar icons while the bar sits on a light theme.
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class SystemBarsApi26 extends CompatImpl {
    @Override
    public void setUp(ColorPair statusBarStyle, ColorPair navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
