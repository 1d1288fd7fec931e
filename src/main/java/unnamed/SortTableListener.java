/*
 * Drives the fdr table's sorting and gameweek range from slider, option and refresh callbacks. It
 * writes FdrView's static sortIndex, fromGameweek and toGameweek, so the choice is shared by every
 * FdrView, and then rebuilds or re-sorts the owner's table. sortIndex maps to a column as 0 to 0,
 * 1 to -1 and n to n-1, so index 3 selects column 2.
 */
package unnamed;

import com.melvaria.ffm2.ViewSortableTable;

import java.util.List;

public final class SortTableListener implements SliderCallback, OptionSelectedListener, ChipInfo, RefreshListener {
    public final byte kind;
    public final FdrView owner;

    public SortTableListener(FdrView fdrView, byte b) {
        this.kind = b;
        this.owner = fdrView;
    }

    @Override
    public final void onValue(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                // Option values skip index 1: value 0 stays 0, and value 2 becomes 3.
                FdrView.sortIndex = intValue != 0 ? intValue + 1 : 0;
                this.owner.setupControls();
                return;
            default:
                List list = (List) obj;
                // The slider reports two floats, which are rounded to whole gameweeks, and the
                // sort resets to 0 for the new table.
                FdrView.fromGameweek = Math.round(((Float) list.get(0)).floatValue());
                FdrView.toGameweek = Math.round(((Float) list.get(1)).floatValue());
                FdrView.sortIndex = 0;
                FdrView fdrView = this.owner;
                fdrView.buildTable();
                ViewSortableTable viewSortableTable = fdrView.table;
                int i = FdrView.sortIndex;
                viewSortableTable.selectColumn(i == 0 ? 0 : i == 1 ? -1 : i - 1, fdrView.teamRows, false, FdrView.filterType);
                return;
        }
    }

    @Override
    public final void onItemClick(int i) {
        FdrView.sortIndex = i;
        FdrView fdrView = this.owner;
        fdrView.activity.hideBottomSheet();
        ViewSortableTable viewSortableTable = fdrView.table;
        int i2 = FdrView.sortIndex;
        viewSortableTable.selectColumn(i2 == 0 ? 0 : i2 == 1 ? -1 : i2 - 1, fdrView.teamRows, true, FdrView.filterType);
        // Only index 1 rebuilds the controls.
        if (FdrView.sortIndex == 1) {
            fdrView.setupControls();
        }
    }

    @Override
    public final void onRefresh() {
        FdrView fdrView = this.owner;
        fdrView.buildTable();
        ViewSortableTable viewSortableTable = fdrView.table;
        int i = FdrView.sortIndex;
        viewSortableTable.selectColumn(i == 0 ? 0 : i == 1 ? -1 : i - 1, fdrView.teamRows, false, FdrView.filterType);
    }
}
