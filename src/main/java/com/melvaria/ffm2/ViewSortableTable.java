/*
 * Builds a scrollable sortable table from an inflated layout: a fixed corner cell, a vertical
 * strip of row headers, a horizontally scrolling strip of column headers, and a TableLayout of
 * cells. populate clears and rebuilds every header and TableRow from IdValuePair lists, then pairs
 * each row header with the row at the same index in rowPairs so both can be reordered together.
 * Sort state lives in sortColumn (0 is the corner column, header i is i + 1, -1 sorts by
 * caller-supplied data) and sortOrder (1 draws a down arrow, 2 an up arrow). sortByColumn,
 * resetSort and selectColumn update that state and the header styling, then call resortRows, which
 * sorts rowPairs and re-adds the existing views in the new order.
 */
package com.melvaria.ffm2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import unnamed.AppDataStore;
import unnamed.AppUiUtils;
import unnamed.LayoutCallback;
import unnamed.IdValuePair;
import unnamed.ActionClickListener2;
import unnamed.TransferListView;
import unnamed.PostedTask;
import unnamed.SortTableListener;
import unnamed.RowComparator;
import unnamed.HeaderClickListener;
import unnamed.RowPair;
import unnamed.TouchHandler;
import unnamed.FixtureCell;
import unnamed.ScrollListener;
import unnamed.StringFormatter2;

public class ViewSortableTable extends LinearLayout {
    /**
     * Both sizes are truncated to whole pixels and computed once when the class is initialised, so
     * AppDataStore.instance must already be set by then.
     */
    public static final int cellTextSize = (int)(0.9f * AppDataStore.baseTextSize), rowHeight = (int)(2f * AppDataStore.instance.getScaledHeight());
    public final TextView cornerTextView;
    public final LinearLayout columnHeaderContainer, rowHeaderContainer;
    public final TableLayout cellContainer;
    public final HorizontalScrollView columnHeaderScroll, cellScroll;
    /**
     * Holds one RowPair per row header; after resortRows its order is the on-screen row order.
     */
    public final ArrayList rowPairs = new ArrayList();
    /**
     * sortOrder 1 or 2 picks the arrow in setSortDrawable; any other value draws no arrow but
     * still applies the accent colour.
     */
    public int sortColumn = 0, sortOrder = 1;
    public final int cellPadding = AppDataStore.padding / 2;

    public ViewSortableTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sortable_table, this, true);
        cornerTextView = findViewById(R.id.corner_textView);
        // Forced to rowHeight so the corner matches the column headers, which populate also sizes
        // to rowHeight.
        cornerTextView.getLayoutParams().height = rowHeight;
        cornerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize);
        TransferListView.configureScrollingText(cornerTextView);
        columnHeaderContainer = findViewById(R.id.column_header_container);
        rowHeaderContainer = findViewById(R.id.row_header_container);
        cellContainer = findViewById(R.id.cell_container);
        columnHeaderScroll = findViewById(R.id.column_header_scroll);
        cellScroll = findViewById(R.id.cell_scroll);
        columnHeaderScroll.setOnTouchListener(new TouchHandler((byte) 1));
        cellScroll.getViewTreeObserver().addOnScrollChangedListener(new TouchHandler(this, (byte) 2));
    }

    /**
     * Before the first layout getWidth() is 0, so the requested width is returned instead; for an
     * unmeasured WRAP_CONTENT view that is the negative constant -2.
     */
    public static int getViewWidth(View view) {
        return view.getWidth() <= 0 ? view.getLayoutParams().width : view.getWidth();
    }

    /**
     * Mutates the existing layout params, so the view must already have params; requestLayout
     * makes the new width take effect on the next measure.
     */
    public static void setViewWidth(int width, View view) {
        view.getLayoutParams().width = width;
        view.requestLayout();
        view.invalidate();
    }

    private void setSortDrawable(TextView textView) {
        if (sortOrder == 2) {
            // setCompoundDrawables uses the drawable's bounds as given, so each arrow is bounded
            // to a square getScaledHeight() pixels on a side before it is attached.
            Drawable drawable = AppUiUtils.getTintedDrawable(getContext(), R.drawable.ic_navigate_up, 0);
            drawable.setBounds(0, 0, AppDataStore.instance.getScaledHeight(), AppDataStore.instance.getScaledHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else if (sortOrder == 1) {
            Drawable drawable = AppUiUtils.getTintedDrawable(getContext(), R.drawable.ic_navigate_down, 0);
            drawable.setBounds(0, 0, AppDataStore.instance.getScaledHeight(), AppDataStore.instance.getScaledHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
        textView.setTextColor(getContext().getColor(AppDataStore.accentColor));
    }

    /**
     * Shared base for cells and headers; callers override padding, gravity, layout params or
     * colour as they need.
     */
    private TextView getCellTextView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize);
        textView.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
        textView.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
        return textView;
    }

    public final TextView createCell(FixtureCell cellData, int pillFlags) {
        TextView textView = getCellTextView();
        textView.setText(cellData.label);
        textView.setSingleLine();
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        int diff = cellData.difficulty;
        // A difficulty of -1 still selects the background via getTeamDiffColor; only the text
        // colour falls back to the action colour.
        int colorRes = AppUiUtils.getTeamDiffColor(diff);
        int textColor = diff == -1 ? getContext().getColor(AppDataStore.actionColorRes) : AppUiUtils.getContrastColor(diff);
        ShapeDrawable shape = new ShapeDrawable();
        // RoundRectShape reads these as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left; left at zero, any other flag such as 3 gives square corners.
        float[] radii = new float[8];

        // 1: all corners rounded, 2: left corners, 4: right corners, other: square
        if (pillFlags == 1)
            for (int i = 0; i <= 7; i++) radii[i] = AppDataStore.padding;
        else if (pillFlags == 2) { radii[7] = radii[6] = radii[1] = radii[0] = AppDataStore.padding; }
        else if (pillFlags == 4) { radii[5] = radii[4] = radii[3] = radii[2] = AppDataStore.padding; }

        shape.getPaint().setColor(getContext().getColor(colorRes));
        shape.setShape(new RoundRectShape(radii, null, null));
        textView.setBackground(shape);
        textView.setTextColor(textColor);

        // Only positive difficulties get the formatted tooltip; 0 and -1 get none.
        if (diff > 0)
            AppUiUtils.bindCopyableText(textView, getContext().getString(R.string.fdr_tooltip_format, diff));
        return textView;
    }

    /**
     * Resets every header and cell to WRAP_CONTENT so the next measure uses natural sizes, then
     * registers a LayoutCallback on this table with selector 5 for the layout that follows.
     */
    public final void wrapAllCells() {
        setViewWidth(LinearLayout.LayoutParams.WRAP_CONTENT, cornerTextView);
        setViewWidth(LinearLayout.LayoutParams.WRAP_CONTENT, rowHeaderContainer);
        for (int i = 0; i < columnHeaderContainer.getChildCount(); i++)
            setViewWidth(LinearLayout.LayoutParams.WRAP_CONTENT, columnHeaderContainer.getChildAt(i));
        for (int i = 0; i < cellContainer.getChildCount(); i++) {
            TableRow row = (TableRow)cellContainer.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++)
                setViewWidth(LinearLayout.LayoutParams.WRAP_CONTENT, row.getChildAt(j));
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallback(this, (byte) 5));
    }

    /**
     * Row i of tableData must belong to row header i, because the two are paired by index once
     * both are built.
     */
    public final void populate(ArrayList columnHeaders, ArrayList rowHeaders, ArrayList tableData, SortTableListener listener) {
        rowHeaderContainer.removeAllViews();
        columnHeaderContainer.removeAllViews();
        cellContainer.removeAllViews();
        // Cleared so resortRows cannot re-add views from an earlier populate.
        rowPairs.clear();
        cornerTextView.setText("Team");
        // sortColumn and sortOrder survive repopulating, so the corner keeps its arrow when it was
        // the active column.
        if (sortColumn == 0) setSortDrawable(cornerTextView);
        cornerTextView.setOnClickListener(new ActionClickListener2(this, listener, (byte) 24));

        int h = rowHeight;
        for (int i = 0; i < columnHeaders.size(); i++) {
            IdValuePair pair = (IdValuePair)columnHeaders.get(i);
            TextView colView = getCellTextView();
            // Padding is removed so a header's width comes from its text and background alone.
            colView.setPadding(0, 0, 0, 0);
            colView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, h));
            AppUiUtils.applyBackground(colView, 0, 1, false);
            colView.setText((CharSequence)pair.getData());
            colView.setTag(pair.getId());
            // The id becomes the view tag even when null; the id label is bound only for a
            // non-null id.
            if (pair.getId() != null) StringFormatter2.bindIdLabel(colView, pair.getId().toString());
            // The listener receives the zero-based index i, while sortColumn counts headers from
            // 1, which is why selectColumn looks up child adapterIndex - 1.
            colView.setOnClickListener(new HeaderClickListener((byte) 1, i, this, colView, listener));
            columnHeaderContainer.addView(colView);
        }

        for (Object obj : rowHeaders) {
            IdValuePair pair = (IdValuePair)obj;
            // A prebuilt View is reused directly with its layout params replaced; any other data
            // is cast to CharSequence and shown as text.
            if (pair.getData() instanceof View) {
                View rowView = (View)pair.getData();
                rowView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
                AppUiUtils.applyBackground(rowView, 0, 2, false);
                rowView.setTag(pair.getId());
                if (rowView instanceof TextView) TransferListView.configureScrollingText((TextView)rowView);
                rowHeaderContainer.addView(rowView);
            } else {
                TextView cellView = getCellTextView();
                cellView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
                AppUiUtils.applyBackground(cellView, 0, 2, false);
                cellView.setTag(pair.getId());
                cellView.setTypeface(cellView.getTypeface(), Typeface.BOLD);
                cellView.setGravity(Gravity.CENTER_VERTICAL);
                cellView.setText((CharSequence)pair.getData());
                TransferListView.configureScrollingText(cellView);
                rowHeaderContainer.addView(cellView);
            }
        }

        for (Object obj : tableData) {
            List row = (List)obj;
            TableRow tableRow = new TableRow(getContext());
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, h));
            tableRow.setGravity(Gravity.CENTER_VERTICAL);
            AppUiUtils.applyBackground(tableRow, 0, 2, false);

            // Data that is not a CharSequence, FixtureCell or List adds no wrapper, so that row
            // ends up with fewer cells than its neighbours.
            for (Object cell : row) {
                IdValuePair pair = (IdValuePair)cell;
                LinearLayout wrapper = new LinearLayout(getContext());
                wrapper.setOrientation(LinearLayout.HORIZONTAL);
                wrapper.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
                wrapper.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, h));

                if (pair.getData() instanceof CharSequence) {
                    TextView cellView = getCellTextView();
                    cellView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, h));
                    AppUiUtils.applyBackground(cellView, 0, 1, true);
                    cellView.setText((CharSequence)pair.getData());
                    cellView.setTag(pair.getId());
                    wrapper.setTag(pair.getId());
                    wrapper.addView(cellView);
                    tableRow.addView(wrapper);
                } else if (pair.getData() instanceof FixtureCell) {
                    // A single fixture fills its padded wrapper as one fully rounded pill.
                    View cellView = createCell((FixtureCell)pair.getData(), 1);
                    cellView.setLayoutParams(new LinearLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                    cellView.setTag(pair.getId());
                    wrapper.setTag(pair.getId());
                    wrapper.addView(cellView);
                    tableRow.addView(wrapper);
                } else if (pair.getData() instanceof List) {
                    List nestedList = (List)pair.getData();
                    int nestedSize = nestedList.size();
                    // With weightSum equal to the item count and weight 1 on each child, spare
                    // width is split equally among the fixtures.
                    wrapper.setWeightSum(nestedSize);

                    for (int k = 0; k < nestedSize; k++) {
                        // For three fixtures k = 0 gives 2 (left corners), k = 1 gives 3 (square)
                        // and k = 2 gives 4 (right corners), forming one joined pill; a one-item
                        // list gets 4.
                        int flags = nestedSize > 1 && k == 0 ? 2 : nestedSize > k + 1 ? 3 : 4;
                        View cellView = createCell((FixtureCell)nestedList.get(k), flags);
                        cellView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                        wrapper.addView(cellView);
                    }
                    // Only the wrapper is tagged here; the nested fixture views carry no id.
                    wrapper.setTag(pair.getId());
                    tableRow.addView(wrapper);
                }
            }
            cellContainer.addView(tableRow);
        }

        // If tableData has fewer rows than there are headers, getChildAt returns null and that
        // pair's row is null.
        for (int i = 0; i < rowHeaderContainer.getChildCount(); i++) {
            RowPair rowPair = new RowPair();
            rowPair.header = rowHeaderContainer.getChildAt(i);
            rowPair.row = (TableRow)cellContainer.getChildAt(i);
            rowPairs.add(rowPair);
        }
        wrapAllCells();
    }

    public final void selectColumn(int adapterIndex, JSONArray sortData, boolean isForced, int sortType) {
        // When not forced, the order flips before any branch, so it also affects what the
        // delegated click sees for 0 and header indices.
        if (!isForced) sortOrder = sortOrder == 1 ? 2 : 1;
        TextView targetView = cornerTextView;
        
        // -1 sorts by the given data, 0 is the corner column, otherwise a column header
        if (adapterIndex == -1) {
            // Switching to -1 starts at order 1; staying on -1 flips again, so an unforced call
            // leaves the order as it was (1 flips to 2, then back to 1) and a forced call flips it
            // once.
            if (sortColumn != adapterIndex) sortOrder = 1;
            else sortOrder = sortOrder == 1 ? 2 : 1;
            this.sortColumn = adapterIndex;
            targetView.setCompoundDrawables(null, null, null, null);
            targetView.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
            // In this mode the corner is cleared and every column header is given the arrow and
            // accent colour.
            for (int i = 0; i < columnHeaderContainer.getChildCount(); i++)
                setSortDrawable((TextView)columnHeaderContainer.getChildAt(i));
            resortRows(sortType, sortData);
        } else if (adapterIndex == 0) {
            // The corner and the headers sort through their own click listeners, so those run the
            // full click path.
            targetView.callOnClick();
        } else {
            columnHeaderContainer.getChildAt(adapterIndex - 1).callOnClick();
        }
    }

    public final void sortByColumn(int columnIndex, TextView targetView, SortTableListener listener) {
        int targetColId = columnIndex + 1;
        // A new column always starts at order 1 (down arrow), and the arrow and accent colour are
        // cleared from the corner and every header so that only the target is marked.
        if (sortColumn != targetColId) {
            sortOrder = 1;
            TextView corner = cornerTextView;
            corner.setCompoundDrawables(null, null, null, null);
            corner.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
            for (int i = 0; i < columnHeaderContainer.getChildCount(); i++) {
                TextView child = (TextView)columnHeaderContainer.getChildAt(i);
                child.setCompoundDrawables(null, null, null, null);
                child.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
            }
        } else {
            // Repeating the current column toggles the order; for example tapping the second
            // header twice gives sortColumn 2 with order 1, then order 2.
            sortOrder = sortOrder == 1 ? 2 : 1;
        }
        sortColumn = targetColId;
        setSortDrawable(targetView);
        // Column sorts pass type 0 and no external data to the comparator; the listener is told
        // the new sortColumn only after the rows have been reordered.
        resortRows(0, null);
        listener.onValue(sortColumn);
    }

    /**
     * Mirrors sortByColumn for the corner column, using sortColumn 0.
     */
    public final void resetSort(SortTableListener listener) {
        if (sortColumn != 0) {
            sortOrder = 1;
            TextView corner = cornerTextView;
            corner.setCompoundDrawables(null, null, null, null);
            corner.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
            for (int i = 0; i < columnHeaderContainer.getChildCount(); i++) {
                TextView child = (TextView)columnHeaderContainer.getChildAt(i);
                child.setCompoundDrawables(null, null, null, null);
                child.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
            }
        } else {
            sortOrder = sortOrder == 1 ? 2 : 1;
        }
        sortColumn = 0;
        setSortDrawable(cornerTextView);
        resortRows(0, null);
        listener.onValue(sortColumn);
    }

    public final void resortRows(int sortType, JSONArray sortData) {
        // Collections.sort is stable, so rows the comparator treats as equal keep their previous
        // relative order.
        Collections.sort(rowPairs, new RowComparator(this, sortData, sortType));
        // The same header and row views are detached and re-added rather than rebuilt, so their
        // tags and listeners are kept.
        rowHeaderContainer.removeAllViews();
        cellContainer.removeAllViews();
        for (Object obj : rowPairs) {
            RowPair rowPair = (RowPair)obj;
            rowHeaderContainer.addView(rowPair.header);
            cellContainer.addView(rowPair.row);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An oldw of 0 marks the first layout and is skipped, as are height-only changes; post
        // defers the task until after the current layout pass.
        if (oldw != 0 && w != oldw) post(new PostedTask(this, (byte) 0));
    }
}
