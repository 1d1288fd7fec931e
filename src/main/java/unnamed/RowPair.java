package unnamed;

import android.view.View;
import android.widget.TableRow;

/**
 * A row header of a sortable table with the data row beside it, so sorting moves both together.
 */
public final class RowPair {
    public View header;
    public TableRow row;
}
