/*
 * Window insets listener that wraps each WindowInsets in an InsetsSnapshot, passes it to the
 * callback and returns the callback's result as WindowInsets. Below API 30 it also applies the
 * insets through InsetsCompatHelper and refreshes the view. A snapshot equal to the previous one
 * skips that refresh.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final InsetsCallback callback;
    public final View view;
    public InsetsSnapshot lastInsets;

    public InsetsListener(View view, InsetsCallback callback) {
        this.view = view;
        this.callback = callback;
        lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        InsetsSnapshot snapshot = InsetsSnapshot.fromWindowInsets(insets, view);
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 30) {
            InsetsCompatHelper.applyInsets(insets, this.view);
            // Below API 30, a repeated snapshot returns right away without updating lastInsets or
            // refreshing the view.
            if (snapshot.equals(this.lastInsets)) {
                return this.callback.onApply(view, snapshot).toWindowInsets();
            } else {
                lastInsets = snapshot;
            }
        } else {
            lastInsets = snapshot;
        }

        InsetsSnapshot applied = this.callback.onApply(view, snapshot);
        if (sdkVersion < 30) {
            WeakHashMap cache = ViewCompatCache.viewMap;
            ViewCompatHelper.refresh(view);
            return applied.toWindowInsets();
        }
        return applied.toWindowInsets();
    }
}
