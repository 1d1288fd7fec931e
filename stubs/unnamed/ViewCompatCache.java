// Stand-in for ViewCompat's static state and helpers under the merged build's name
// ViewCompatCache: the views' property map (read as cache or viewMap: one map) and content
// receiving, which is ViewCompat's own.
package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static final WeakHashMap cache = new WeakHashMap();
    public static final WeakHashMap viewMap = cache;

    private ViewCompatCache() {
    }

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
