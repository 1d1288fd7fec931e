// Stand-in for the appcompat toolbar's listener on its action menu view (called TypedHolder in the
// merged build, where that name means the app's own class): target is the toolbar; a click goes
// to the toolbar's own listener.
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

public class ToolbarItemListener implements ActionMenuView.OnMenuItemClickListener {
    public final MenuHostToolbar target;

    public ToolbarItemListener(MenuHostToolbar target) {
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return this.target.I != null && this.target.I.onMenuItemClick(item);
    }
}
