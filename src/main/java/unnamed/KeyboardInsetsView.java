/*
 * Hides and shows the on-screen keyboard for the attached view through its WindowInsetsController.
 * When there is no view or no controller, it falls back to the ErrorHandler3 behavior. Hiding
 * registers a listener that shares an AtomicBoolean, calls InputMethodManager only while that flag
 * is still false, removes the listener, and then hides the ime insets. Showing always ends in the
 * superclass call, even after the controller has already shown the keyboard.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyboardInsetsView extends ErrorHandler3 {

    public View view;

    KeyboardInsetsView(Object obj, byte b) {
        super(obj, b);
    }

    @Override // unnamed.ErrorHandler3
    public final void hideSoftInput() {
        final View view = this.view;
        final WindowInsetsController windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        // The flag is checked right after the listener is added. The listener is removed before
        // the ime insets are hidden, so it exists only for the span of this call.
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            final InsetsChangeListener insetsChangeListener = new InsetsChangeListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(insetsChangeListener);
            if (!atomicBoolean.get() && view != null) {
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(insetsChangeListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        // Reached only when there is no view or the view has no insets controller.
        super.hideSoftInput();
    }

    @Override // unnamed.ErrorHandler3
    public final void showSoftInput() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            Object systemService = view.getContext().getSystemService("input_method");
            ((InputMethodManager) systemService).isActive();
        }
        WindowInsetsController windowInsetsController = null;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            // Unlike hideSoftInput, this path does not return early, so super.showSoftInput() runs
            // whether or not a controller exists.
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.showSoftInput();
    }
}
