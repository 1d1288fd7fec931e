// Stand-in for the table view library's table adapter base (not served; merged into the original
// build under this name). A subclass makes and binds the views of the cells, the column headers,
// the row headers and the corner; setAllItems hands it the table's data and redraws the table.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;

import java.util.ArrayList;
import java.util.List;

public abstract class TableAdapterBase {
    /** Height of the column header row in pixels; 0 lets the headers size themselves. */
    public int columnHeaderHeight;
    public TableView tableView;
    public List columnHeaders = new ArrayList();
    public List rowHeaders = new ArrayList();
    /** One list of cell items per row. */
    public List<List> cells = new ArrayList<>();

    /** The view type of the cells of column (the library asks this of every cell). */
    public abstract int heightFor(int column);

    /** Binds a cell holder to its cell item. */
    public abstract void bindViewHolder(TableViewHolder holder, Object cellItem);

    /** Binds a column header holder to its item at column. */
    public abstract void bindViewHolderAt(TableViewHolder holder, Object columnHeaderItem, int column);

    /** Binds a row header holder to its item. */
    public abstract void updateViewHolder(TableViewHolder holder, Object rowHeaderItem);

    /** Makes the holder of one cell. */
    public abstract TableViewHolder createViewHolder();

    /** Makes the holder of one column header. */
    public abstract TableViewHolder createFooterHolder();

    /** Makes the view in the corner above the row headers. */
    public abstract View createTitleView();

    /** Makes the holder of one row header. */
    public abstract TableViewHolder inflateHolder(ViewGroup parent);

    public final void setAllItems(List columnHeaders, List rowHeaders, List cells) {
        this.columnHeaders = columnHeaders == null ? new ArrayList() : columnHeaders;
        this.rowHeaders = rowHeaders == null ? new ArrayList() : rowHeaders;
        this.cells = cells == null ? new ArrayList<>() : (List<List>) cells;
        if (tableView != null) {
            tableView.onItemsChanged();
        }
    }
}
