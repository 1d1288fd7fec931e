// Stand-in for the navigation menu holder under the merged build's name MenuHolder: the menu whose
// item actions a tap performs.
package unnamed;

import android.view.Menu;

public class MenuHolder {
    public final MenuModel menu;

    public MenuHolder(Menu menu) {
        this.menu = new MenuModel(menu);
    }

    public static class MenuModel {
        public final Menu menu;

        public MenuModel(Menu menu) {
            this.menu = menu;
        }

        /** Performs the item's action; true when something handled it. */
        public boolean performItemAction(MenuEntry entry, ItemPresenter presenter, int flags) {
            return entry != null && menu.performIdentifierAction(entry.item.getItemId(), flags);
        }
    }
}
