/*
 * Tracks a drag along one axis. The first sample sets the anchor, and a later sample farther than
 * touchSlop from the anchor starts the drag. After that, every sample updates currentPosition.
 */
package unnamed;

public final class DragTracker {

    public float dragStartPosition;

    public float currentPosition;

    public final int touchSlop;

    public float anchorPosition;

    public byte state;

    public DragTracker(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    public final void trackPosition(float position) {
        switch (state) {
            case 0:
            case 1:
                anchorPosition = position;
                state = 2;
                break;
            case 2:
                // The test is strictly greater: with slop 8 and anchor 100, a sample at 108 keeps
                // waiting and 109 starts the drag.
                if (Math.abs(position - anchorPosition) > touchSlop) {
                    dragStartPosition = position;
                    currentPosition = position;
                    state = 3;
                }
                break;
            case 3:
                currentPosition = position;
        }
    }
}
