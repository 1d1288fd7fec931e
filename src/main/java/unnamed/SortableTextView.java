package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A table header text; the page shows the column's sort order in it with an arrow icon.
 */
public final class SortableTextView extends AppCompatTextView {
    public SortableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
