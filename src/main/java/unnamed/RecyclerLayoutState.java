/*
 * Layout cursor that hands out item views in order. Views come from the recycler when scrapList is
 * null, or from its view holders when it is set. anchorPosition is the next position wanted. With
 * the recycler it then steps by itemDirection; with a scrap list, the matching child is returned
 * and the anchor jumps to the nearest remaining child ahead in that direction, or -1 if none is
 * left.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class RecyclerLayoutState {
    public boolean isReady;
    public boolean isPreLayout;
    public int startPosition;
    public int offset;
    public int scrollOffset;
    public int itemDirection;
    public int columnCount;
    public int lastPosition;
    public int extraSpace;
    public int visibleCount;
    public int anchorPosition;
    public List scrapList;

    public final void findNearestAnchor(View view) {
        int closestDistance = Integer.MAX_VALUE;
        View closestChild = null;
        int size = scrapList.size();
        for (int idx = 0; idx < size; ++idx) {
            View child = ((androidx.recyclerview.widget.o) scrapList.get(idx)).itemView;
            RecyclerLayoutParams lp = (RecyclerLayoutParams) child.getLayoutParams();
            // The view just handed out is excluded, so the anchor moves past it.
            if (child == view) {
                continue;
            }
            if (lp.owner.isRemoved()) {
                continue;
            }
            // Multiplying by itemDirection makes children behind the anchor negative, so they are
            // skipped. With anchor 5 and direction -1, a child at 3 gives delta 2 and one at 7
            // gives -2.
            int delta = (lp.owner.getLayoutPosition() - anchorPosition) * itemDirection;
            if (delta < 0) {
                continue;
            }
            if (delta < closestDistance) {
                closestChild = child;
                closestDistance = delta;
                // A delta of 0 is an exact match, and no closer child can exist.
                if (delta == 0) {
                    break;
                }
            }
        }
        if (closestChild == null) {
            anchorPosition = -1;
        } else {
            RecyclerLayoutParams lp = (RecyclerLayoutParams) closestChild.getLayoutParams();
            anchorPosition = lp.owner.getLayoutPosition();
        }
    }

    public final View getNextView(androidx.recyclerview.widget.j recycler) {
        if (scrapList != null) {
            int size = scrapList.size();
            for (int idx = 0; idx < size; ++idx) {
                View child = ((androidx.recyclerview.widget.o) scrapList.get(idx)).itemView;
                RecyclerLayoutParams lp = (RecyclerLayoutParams) child.getLayoutParams();
                if (lp.owner.isRemoved()) {
                    continue;
                }
                if (anchorPosition == lp.owner.getLayoutPosition()) {
                    findNearestAnchor(child);
                    return child;
                }
            }
            // No live scrap child has the anchor position, so null is returned and anchorPosition
            // is left unchanged.
            return null;
        } else {
            // Without a scrap list the view comes from recycler.d(anchorPosition), and the anchor
            // then steps by itemDirection, for example from 4 to 5 with direction 1.
            View next = recycler.d(anchorPosition);
            anchorPosition = anchorPosition + itemDirection;
            return next;
        }
    }
}
