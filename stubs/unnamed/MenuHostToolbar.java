// Stand-in for the appcompat toolbar with its menu parts reachable (the merged build reads its
// private fields G and I; this subclass keeps them): G holds the menu items asked first, I is the
// item click listener last set.
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostToolbar extends Toolbar {
    public final MenuItems G = new MenuItems();
    public Toolbar.OnMenuItemClickListener I;

    public MenuHostToolbar(Context context) {
        super(context);
    }

    @Override
    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
        this.I = listener;
    }

    public static final class MenuItems {
        public final CopyOnWriteArrayList<Item> c = new CopyOnWriteArrayList<>();
    }
}
