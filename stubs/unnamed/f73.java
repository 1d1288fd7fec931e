// Stand-in for a library internal that the merged build names f73: the callback of a menu builder.
package unnamed;

import android.view.MenuItem;

public interface f73 {
    boolean h(h73 menu, MenuItem item);

    void r(h73 menu);
}
