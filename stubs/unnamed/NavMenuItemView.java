// Stand-in for a row of the navigation menu under the merged build's name NavMenuItemView: the
// menu item it shows.
package unnamed;

import android.content.Context;
import android.widget.TextView;

public class NavMenuItemView extends TextView {
    public MenuEntry itemData;

    public NavMenuItemView(Context context) {
        super(context);
    }

    public MenuEntry getItemData() {
        return itemData;
    }

    public void initialize(MenuEntry entry) {
        this.itemData = entry;
        setText(entry.item.getTitle());
    }
}
