package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melvaria.ffm2.ViewSortableTable;

/**
 * Touch and scroll handling of the sortable table, chosen by kind. Kind 1 swallows every touch on
 * the column header strip, so it never scrolls by itself; kind 2 follows the cell area's
 * horizontal scroll with the header strip, so the headers stay above their columns.
 */
public final class TouchHandler implements View.OnTouchListener, ViewTreeObserver.OnScrollChangedListener {
    public final byte kind;
    public final Object target;

    public TouchHandler(byte kind) {
        this.kind = kind;
        this.target = null;
    }

    public TouchHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    @Override
    public final void onScrollChanged() {
        ViewSortableTable table = (ViewSortableTable) this.target;
        table.columnHeaderScroll.scrollTo(table.cellScroll.getScrollX(), 0);
    }
}
