package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TableRow;

import com.melvaria.ffm2.ViewSortableTable;

/**
 * Runs once after the sortable table's cells were measured at their natural widths (kind 5): the
 * corner and the row headers take the wider of the two, and each column header and the cells
 * below it take the widest of them, so headers and cells line up.
 */
public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final ViewSortableTable table;

    public LayoutCallback(ViewSortableTable table, byte kind) {
        this.kind = kind;
        this.table = table;
    }

    @Override
    public final void onGlobalLayout() {
        ViewSortableTable table = this.table;
        table.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int cornerWidth = Math.max(ViewSortableTable.getViewWidth(table.cornerTextView), ViewSortableTable.getViewWidth(table.rowHeaderContainer));
        ViewSortableTable.setViewWidth(cornerWidth, table.cornerTextView);
        ViewSortableTable.setViewWidth(cornerWidth, table.rowHeaderContainer);
        for (int column = 0; column < table.columnHeaderContainer.getChildCount(); column++) {
            View header = table.columnHeaderContainer.getChildAt(column);
            int width = ViewSortableTable.getViewWidth(header);
            for (int r = 0; r < table.cellContainer.getChildCount(); r++) {
                TableRow row = (TableRow) table.cellContainer.getChildAt(r);
                if (column < row.getChildCount()) {
                    width = Math.max(width, ViewSortableTable.getViewWidth(row.getChildAt(column)));
                }
            }
            ViewSortableTable.setViewWidth(width, header);
            for (int r = 0; r < table.cellContainer.getChildCount(); r++) {
                TableRow row = (TableRow) table.cellContainer.getChildAt(r);
                if (column < row.getChildCount()) {
                    ViewSortableTable.setViewWidth(width, row.getChildAt(column));
                }
            }
        }
    }
}
