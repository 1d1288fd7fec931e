// Stand-in for androidx recyclerview's view-bounds-check callback as the merged build names it (ChildBoundsCallback): a layout manager's children and edges.
package unnamed;

import android.view.View;

public interface ChildBoundsCallback {
    View getChildViewAt(int index);

    int getPaddingStart();

    int getContentWidth();

    int getViewStart(View view);

    int getViewEnd(View view);
}
