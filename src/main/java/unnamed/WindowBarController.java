/*
 * Toggles a light navigation bar on the wrapped window. Enabling also switches the window to draw
 * opaque system bar backgrounds, while disabling only clears the light flag and leaves the window
 * flags as they are.
 */
package unnamed;

import android.view.Window;

public final class WindowBarController extends BaseWindowBarController {
    public WindowBarController(final Window w, final TypedHolder g) {
        super(w, g);
    }

    @Override public final void setImmersive(final boolean i) {
        if (i) {
            final Window w = this.window;
            // FLAG_TRANSLUCENT_NAVIGATION off, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on
            w.clearFlags(1 << 27);
            w.addFlags(Integer.MIN_VALUE);
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            setSystemUiFlag(1 << 4);
        }
        else {
            unsetSystemUiFlag(1 << 4);
        }
    }
}
