/*
 * Abstract horizontal scroll view that also receives adapter item-selection callbacks.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class ItemScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected ItemScrollView() {
        // Builds the view with a null Context.
        super(null);
    }
}
