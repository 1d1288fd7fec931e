// Stand-in for the navigation menu view under the merged build's name MenuHostView: its menu, the
// presenter of its items and the item marked as checked.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public class MenuHostView extends LinearLayout {
    public MenuHolder menuHolder;
    public ItemPresenter presenter;
    public MenuEntry checkedItem;

    public MenuHostView(Context context) {
        super(context);
    }

    public void setCheckedItem(MenuEntry entry) {
        if (checkedItem != null && checkedItem != entry) {
            checkedItem.item.setChecked(false);
        }
        checkedItem = entry;
        entry.item.setChecked(true);
    }
}
