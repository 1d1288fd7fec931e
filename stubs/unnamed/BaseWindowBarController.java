// Stand-in for androidx core's window-insets controller implementation base as the merged build names it (BaseWindowBarController): sets and clears the window's system-UI visibility flags.
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class BaseWindowBarController {
    public final Window window;
    public final TypedHolder softwareKeyboardController;

    public BaseWindowBarController(Window window, TypedHolder softwareKeyboardController) {
        this.window = window;
        this.softwareKeyboardController = softwareKeyboardController;
    }

    public abstract void setImmersive(boolean light);

    public final void setSystemUiFlag(int flag) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    public final void unsetSystemUiFlag(int flag) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
