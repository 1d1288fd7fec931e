package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Facts about the device's on-screen navigation bar, used to keep snackbars clear of it.
 */
public final class PlayServicesHelper {
    private static final PlayServicesHelper INSTANCE = new PlayServicesHelper();

    public static PlayServicesHelper getInstance() {
        return INSTANCE;
    }

    // Without a hardware menu or back key the navigation is drawn on screen.
    public static boolean hasSoftNavigationBar(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    // The platform's navigation bar height in pixels, or 0 when it defines none.
    public final int getSoftNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
