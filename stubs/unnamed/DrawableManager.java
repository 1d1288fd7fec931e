// Stand-in for androidx appcompat's resource manager as the merged build names it (DrawableManager): one shared instance whose loader reads drawables.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;


import androidx.core.content.ContextCompat;

public class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();
    public final Loader loader = new Loader();

    public static DrawableManager get() {
        return INSTANCE;
    }

    public static final class Loader {
        // failIfNotKnown is kept for callers; every resource is looked up the same way.
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            return ContextCompat.getDrawable(context, resId);
        }
    }
}
