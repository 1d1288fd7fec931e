package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.melvaria.ffm2.DragLayer;

import java.util.ArrayList;

/**
 * Keeps the state of one drag on the team grid: the dragged source and its floating view, the
 * hosts it may be dropped on, and the last touch. onDrop is told the host when a drop lands on
 * a host that accepts the source; onDragEnd is told when any drag ends.
 */
public final class DragController {
    public Activity context;
    public final SliderCallback onDrop;
    public final SliderCallback onDragEnd;
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public final ArrayList<DragHost> dropTargets = new ArrayList<>();
    public final int[] location = new int[2];
    public final int[] dropCoordinates = new int[2];
    public DragLayer dragLayer;
    public View draggedView;
    public DragSource dragSource;
    public DragView dragView;
    public DragHost lastDropTarget;
    public boolean dragging;
    public float lastTouchX;
    public float lastTouchY;
    public int motionDownX;
    public int motionDownY;

    public DragController(Activity context, SliderCallback onDrop, SliderCallback onDragEnd) {
        this.context = context;
        this.onDrop = onDrop;
        this.onDragEnd = onDragEnd;
    }

    /**
     * The visible host under the screen point (x, y), other than the dragged view itself; its
     * point relative to the host goes into coordinates.
     */
    public final DragHost findDropTarget(int x, int y, int[] coordinates) {
        Rect rect = new Rect();
        for (int i = dropTargets.size() - 1; i >= 0; i--) {
            DragHost host = dropTargets.get(i);
            View view = (View) host;
            if (view == draggedView || !view.isShown()) {
                continue;
            }
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            if (rect.contains(x, y)) {
                coordinates[0] = x - location[0];
                coordinates[1] = y - location[1];
                return host;
            }
        }
        return null;
    }

    /** Drops the dragged source at the screen point (x, y). */
    public final void drop(int x, int y) {
        DragHost host = findDropTarget(x, y, dropCoordinates);
        if (host != null && dragSource != null && host.isCompatibleWith(dragSource)) {
            onDrop.onValue(host);
        }
    }

    /** Ends the drag, dropped or not: removes the floating view and forgets the hosts. */
    public final void endDrag() {
        if (!dragging) {
            return;
        }
        dragging = false;
        if (dragView != null) {
            dragView.remove();
            dragView = null;
        }
        if (draggedView != null) {
            draggedView.setVisibility(View.VISIBLE);
        }
        onDragEnd.onValue(dragSource);
        dropTargets.clear();
        lastDropTarget = null;
        dragSource = null;
        draggedView = null;
    }
}
