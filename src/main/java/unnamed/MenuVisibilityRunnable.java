/*
 * Runnable that writes the menu's j flag when it runs. Mode 0 sets it to true and any other mode
 * sets it to false, so the write can be posted to run later.
 */
package unnamed;

import com.github.clans.fab.FloatingActionMenu;

public final class MenuVisibilityRunnable implements Runnable {
    public final byte mode;

    public final FloatingActionMenu menu;

    public MenuVisibilityRunnable(FloatingActionMenu menu, byte mode) {
        this.mode = mode;
        this.menu = menu;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.menu.j = true;
                return;
            default:
                this.menu.j = false;
        }
    }
}
