package unnamed;

import android.view.View;
import android.widget.TextView;

import com.melvaria.ffm2.ViewSortableTable;

/**
 * A click on a column header of the sortable table sorts by that column (index is the 0-based
 * header index) and reports the new sort column to the listener.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final byte kind;
    public final int index;
    public final ViewSortableTable table;
    public final TextView header;
    public final SortTableListener listener;

    public HeaderClickListener(byte kind, int index, ViewSortableTable table, TextView header, SortTableListener listener) {
        this.kind = kind;
        this.index = index;
        this.table = table;
        this.header = header;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        table.sortByColumn(index, header, listener);
    }
}
