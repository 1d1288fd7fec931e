package unnamed;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

/**
 * The player search box of the comparison screen's menu.
 */
public final class PlayerSearchView extends SearchView {

    public PlayerSearchView(Context context) {
        super(context);
    }

    /** Shows query in the box again without submitting it. */
    public final void applyQuery(String query) {
        setQuery(query, false);
    }
}
