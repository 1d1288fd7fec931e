// Stand-in for the edge-to-edge helper's default dark-mode probe (merged androidx.activity internals,
// not served at the activity version on the class path): tells from a Resources whether the night
// theme is on.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class BooleanProbe implements Function1<Resources, Boolean> {
    public static final BooleanProbe probe = new BooleanProbe();

    @Override
    public Boolean invoke(Resources resources) {
        int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
