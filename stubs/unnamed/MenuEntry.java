// Stand-in for the menu item implementation under the merged build's name MenuEntry: a menu item
// and its checkable and checked state.
package unnamed;

import android.view.MenuItem;

public class MenuEntry {
    public final MenuItem item;

    public MenuEntry(MenuItem item) {
        this.item = item;
    }

    public boolean isCheckable() {
        return item.isCheckable();
    }

    public boolean isChecked() {
        return item.isChecked();
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
