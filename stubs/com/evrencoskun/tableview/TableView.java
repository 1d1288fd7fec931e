// Stand-in for the table view library's TableView (not served): a table with a fixed column of
// row headers on the left, a row of column headers on top, a corner view, and cells that scroll
// sideways together with the column headers and up and down together with the row headers.
// The data and the views come from a TableAdapterBase.
package com.evrencoskun.tableview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.TableAdapterBase;
import unnamed.TableViewHolder;

public class TableView extends FrameLayout {

    /** Told of taps on the table. */
    public interface Listener {
        /**
         * Only taps are reported in this stub; the library's listener also hears long presses and
         * double taps on cells and headers.
         */
        void onCellClicked(TableViewHolder holder, int column, int row);

        void onColumnHeaderClicked(TableViewHolder holder, int column);

        void onRowHeaderClicked(TableViewHolder holder, int row);
    }

    private final CellRecyclerView rowHeaderRecyclerView;
    private final CellRecyclerView columnHeaderRecyclerView;
    private final CellRecyclerView cellRecyclerView;
    private final HorizontalScrollView horizontalScroll;
    private final FrameLayout scrolledArea;
    private final SparseIntArray columnWidths = new SparseIntArray();
    private final Paint separatorPaint = new Paint();
    private TableAdapterBase adapter;
    private Listener listener;
    private View cornerView;
    private int rowHeaderWidth;
    private boolean ignoreSelectionColors;
    private boolean syncing;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeaderWidth = Math.round(100 * getResources().getDisplayMetrics().density);
        separatorPaint.setColor(0x1F000000);

        rowHeaderRecyclerView = new CellRecyclerView(context);
        rowHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(rowHeaderRecyclerView, new LayoutParams(rowHeaderWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        horizontalScroll = new HorizontalScrollView(context);
        horizontalScroll.setFillViewport(true);
        LayoutParams scrollParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollParams.leftMargin = rowHeaderWidth;
        addView(horizontalScroll, scrollParams);

        scrolledArea = new FrameLayout(context);
        horizontalScroll.addView(scrolledArea, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        columnHeaderRecyclerView = new CellRecyclerView(context);
        columnHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        scrolledArea.addView(columnHeaderRecyclerView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cellRecyclerView = new CellRecyclerView(context);
        cellRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        scrolledArea.addView(cellRecyclerView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The row headers and the cell rows scroll up and down together.
        rowHeaderRecyclerView.addOnScrollListener(new SyncScroll(cellRecyclerView));
        cellRecyclerView.addOnScrollListener(new SyncScroll(rowHeaderRecyclerView));
    }

    private final class SyncScroll extends RecyclerView.OnScrollListener {
        private final RecyclerView other;

        SyncScroll(RecyclerView other) {
            this.other = other;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncing || dy == 0) {
                return;
            }
            syncing = true;
            other.scrollBy(0, dy);
            syncing = false;
        }
    }

    /** Scrolls the table to a row: the row headers and the cell rows move together. */
    public final class ScrollHandler {
        public void scrollToRowPosition(int row) {
            syncing = true;
            ((LinearLayoutManager) rowHeaderRecyclerView.getLayoutManager()).scrollToPositionWithOffset(row, 0);
            ((LinearLayoutManager) cellRecyclerView.getLayoutManager()).scrollToPositionWithOffset(row, 0);
            syncing = false;
        }

        /**
         * Columns never given a width through setColumnWidth count as 0 here, so the scroll can
         * stop short of the column; the library scrolls its column lists to the position instead.
         */
        public void scrollToColumnPosition(int column) {
            int x = 0;
            for (int i = 0; i < column; i++) {
                x += columnWidths.get(i, 0);
            }
            horizontalScroll.scrollTo(x, 0);
        }
    }

    private final ScrollHandler scrollHandler = new ScrollHandler();

    public ScrollHandler getScrollHandler() {
        return scrollHandler;
    }

    public CellRecyclerView getRowHeaderRecyclerView() {
        return rowHeaderRecyclerView;
    }

    public CellRecyclerView getColumnHeaderRecyclerView() {
        return columnHeaderRecyclerView;
    }

    public CellRecyclerView getCellRecyclerView() {
        return cellRecyclerView;
    }

    public TableAdapterBase getAdapter() {
        return adapter;
    }

    public void setTableViewListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * This stub only stores the flag and has no selection to color, unlike the library, whose
     * selection handling leaves out its colors when the flag is set.
     */
    public void setIgnoreSelectionColors(boolean ignore) {
        ignoreSelectionColors = ignore;
    }

    public boolean isIgnoreSelectionColors() {
        return ignoreSelectionColors;
    }

    public void setSeparatorColor(int color) {
        separatorPaint.setColor(color);
        invalidate();
    }

    public int getRowHeaderWidth() {
        return rowHeaderWidth;
    }

    public void setRowHeaderWidth(int width) {
        rowHeaderWidth = width;
        rowHeaderRecyclerView.getLayoutParams().width = width;
        ((LayoutParams) horizontalScroll.getLayoutParams()).leftMargin = width;
        if (cornerView != null) {
            cornerView.getLayoutParams().width = width;
        }
        requestLayout();
    }

    /** Sets the width of column in pixels and redraws the table. */
    public void setColumnWidth(int column, int width) {
        columnWidths.put(column, width);
        onItemsChanged();
    }

    public void setAdapter(TableAdapterBase tableAdapter) {
        adapter = tableAdapter;
        adapter.tableView = this;
        if (cornerView != null) {
            removeView(cornerView);
        }
        cornerView = adapter.createTitleView();
        if (cornerView != null) {
            addView(cornerView, new LayoutParams(rowHeaderWidth, headerHeight()));
        }
        rowHeaderRecyclerView.setAdapter(new RowHeaderAdapter());
        columnHeaderRecyclerView.setAdapter(new ColumnHeaderAdapter());
        cellRecyclerView.setAdapter(new CellRowAdapter());
        onItemsChanged();
    }

    private int headerHeight() {
        return adapter != null && adapter.columnHeaderHeight > 0 ? adapter.columnHeaderHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Called by the adapter when its items changed: lays out and rebinds every list. */
    public void onItemsChanged() {
        if (adapter == null) {
            return;
        }
        int header = adapter.columnHeaderHeight;
        if (header > 0) {
            columnHeaderRecyclerView.getLayoutParams().height = header;
            ((MarginLayoutParams) cellRecyclerView.getLayoutParams()).topMargin = header;
            ((MarginLayoutParams) rowHeaderRecyclerView.getLayoutParams()).topMargin = header;
            if (cornerView != null) {
                cornerView.getLayoutParams().height = header;
            }
        }
        int total = 0;
        for (int i = 0; i < adapter.columnHeaders.size(); i++) {
            total += columnWidth(i);
        }
        scrolledArea.getLayoutParams().width = total > 0 ? total : ViewGroup.LayoutParams.WRAP_CONTENT;
        cellRecyclerView.getLayoutParams().width = total > 0 ? total : ViewGroup.LayoutParams.WRAP_CONTENT;
        for (RecyclerView list : new RecyclerView[]{rowHeaderRecyclerView, columnHeaderRecyclerView, cellRecyclerView}) {
            if (list.getAdapter() != null) {
                list.getAdapter().notifyDataSetChanged();
            }
        }
        requestLayout();
    }

    /**
     * A column with no set width leaves each of its cells and its header at WRAP_CONTENT, so they
     * may not line up; the library measures each column to one shared width.
     */
    private int columnWidth(int column) {
        return columnWidths.get(column, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void sizeToColumn(View view, int column) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(columnWidth(column), ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = columnWidth(column);
        }
        view.setLayoutParams(params);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // One separator line under the column headers and one right of the row headers.
        int header = adapter != null ? adapter.columnHeaderHeight : 0;
        if (header > 0) {
            canvas.drawRect(0, header - 1, getWidth(), header, separatorPaint);
        }
        canvas.drawRect(rowHeaderWidth - 1, 0, rowHeaderWidth, getHeight(), separatorPaint);
    }

    private final class RowHeaderAdapter extends RecyclerView.Adapter<TableViewHolder> {
        @NonNull
        @Override
        public TableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.inflateHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TableViewHolder holder, int position) {
            adapter.updateViewHolder(holder, adapter.rowHeaders.get(position));
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onRowHeaderClicked(holder, holder.getBindingAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.rowHeaders.size();
        }
    }

    private final class ColumnHeaderAdapter extends RecyclerView.Adapter<TableViewHolder> {
        @NonNull
        @Override
        public TableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.createFooterHolder();
        }

        @Override
        public void onBindViewHolder(@NonNull TableViewHolder holder, int position) {
            sizeToColumn(holder.itemView, position);
            adapter.bindViewHolderAt(holder, adapter.columnHeaders.get(position), position);
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onColumnHeaderClicked(holder, holder.getBindingAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.columnHeaders.size();
        }
    }

    /** One item per row: a horizontal strip holding that row's cell holders. */
    private static final class RowHolder extends RecyclerView.ViewHolder {
        final List<TableViewHolder> cells = new ArrayList<>();

        RowHolder(LinearLayout strip) {
            super(strip);
        }
    }

    private final class CellRowAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout strip = new LinearLayout(parent.getContext());
            strip.setOrientation(LinearLayout.HORIZONTAL);
            strip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(strip);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder row, int position) {
            LinearLayout strip = (LinearLayout) row.itemView;
            List items = adapter.cells.get(position);
            while (row.cells.size() < items.size()) {
                TableViewHolder cell = adapter.createViewHolder();
                row.cells.add(cell);
                strip.addView(cell.itemView);
            }
            while (row.cells.size() > items.size()) {
                TableViewHolder cell = row.cells.remove(row.cells.size() - 1);
                strip.removeView(cell.itemView);
            }
            for (int column = 0; column < items.size(); column++) {
                TableViewHolder cell = row.cells.get(column);
                sizeToColumn(cell.itemView, column);
                adapter.bindViewHolder(cell, items.get(column));
                final int cellColumn = column;
                cell.itemView.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onCellClicked(cell, cellColumn, row.getBindingAdapterPosition());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return adapter.cells.size();
        }
    }
}
