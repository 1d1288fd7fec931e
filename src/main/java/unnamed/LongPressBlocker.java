package unnamed;

import android.view.View;

/**
 * Takes long presses so the web page shows no selection or context menu.
 */
public final class LongPressBlocker implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
