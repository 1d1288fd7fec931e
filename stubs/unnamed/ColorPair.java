// Stand-in for the edge-to-edge helper's system bar style (merged androidx.activity internals, not
// served at the activity version on the class path): the scrim colours used behind a bar on a light
// and on a dark theme, and the probe that tells which theme is on.
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class ColorPair {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1 detectDarkMode;

    public ColorPair(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public final int getScrim(boolean isDark) {
        return isDark ? this.darkScrim : this.lightScrim;
    }

    public final boolean isDark(Resources resources) {
        return ((Boolean) this.detectDarkMode.invoke(resources)).booleanValue();
    }
}
