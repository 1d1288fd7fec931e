// Stand-in for view callbacks as the merged build names them (ViewStateHolder): window insets applied to a view, and a shown bar's last-updated mark.
package unnamed;

import android.view.View;

public interface ViewStateHolder {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);

    void updateLastUpdated();
}
