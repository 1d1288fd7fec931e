// Stand-in for the widget library's theme attribute helpers (merged name ThemeAttrs; the served
// material version has no integer lookup): the theme's value of an attribute, or a fallback. The merged
// name also holds the lifecycle library's fallback for a view-model factory that only makes models
// from creation extras (createViewModel).
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /**
     * The integer the theme gives attr (e.g. a motion duration in ms), or fallback when the theme
     * has none or it is no integer.
     */
    public static int resolveIntAttr(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || (value.type != TypedValue.TYPE_INT_DEC && value.type != TypedValue.TYPE_INT_HEX)) {
            return fallback;
        }
        return value.data;
    }

    /**
     * A factory asked for a view model of modelClass without creation extras cannot make one.
     */
    public static androidx.lifecycle.ViewModel createViewModel(Class modelClass) {
        throw new UnsupportedOperationException("No view model of " + modelClass.getName() + " without creation extras");
    }
}
