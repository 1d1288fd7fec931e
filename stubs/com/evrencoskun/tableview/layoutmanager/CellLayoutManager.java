// Stand-in for a table-view library's cell layout manager (not served): t(true) asks for a new
// layout of the cells.
package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CellLayoutManager extends LinearLayoutManager {
    public CellLayoutManager(Context context) {
        super(context);
    }

    public void t(boolean scrolledByUser) {
        requestLayout();
    }
}
