package unnamed;

import android.view.View;

import com.evrencoskun.tableview.TableView;

/**
 * Re-applies a table's row header width on every layout, clamped against the table's width then,
 * since the width is usually still 0 when the table is set up.
 */
public final class RowHeaderWidthListener implements View.OnLayoutChangeListener {
    public final int rowHeaderWidth;
    public final TableView tableView;

    public RowHeaderWidthListener(int rowHeaderWidth, TableView tableView) {
        this.rowHeaderWidth = rowHeaderWidth;
        this.tableView = tableView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of width needs a new header width, set after this layout pass.
        if (right - left != oldRight - oldLeft) {
            view.post(new MultiTaskRunnable(rowHeaderWidth, view, tableView));
        }
    }
}
