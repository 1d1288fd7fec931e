// Stand-in for the menu library's menu callback as the merged build names it (ItemRegistry): asked to handle a selected item.
package unnamed;

import android.view.MenuItem;

public interface ItemRegistry {
    boolean onMenuItemSelected(ItemMenu menu, MenuItem item);
}
