// Stand-in for the table view library's CellRecyclerView (not served): one of the table's lists
// (row headers, column headers or cell rows).
package com.evrencoskun.tableview.adapter.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class CellRecyclerView extends RecyclerView {
    public CellRecyclerView(Context context) {
        super(context);
    }
}
