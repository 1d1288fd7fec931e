package unnamed;

import android.view.View;

/**
 * Work posted to run once the current layout change is done; kind picks what target is and what
 * happens.
 */
public final class ViewPostRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    public ViewPostRunnable(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The shared overlay is kept above the screen that was just added below the toolbar.
                ((View) this.target).bringToFront();
                return;
            default:
                return;
        }
    }
}
