package com.melvaria.ffm2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;

import unnamed.DragController;
import unnamed.DragHost;
import unnamed.DragView;
import unnamed.PlayerCellView;

/**
 * A {@link FrameLayout} that listens to touch events and passes them to a provided {@link DragController}.
 */
public class DragLayer extends FrameLayout {

    public DragController dragController;
    public GridView gridView;

    public DragLayer( Context aContext, AttributeSet aAttributeSet ) {
        super(aContext, aAttributeSet);
    }

    public GridView getGridView() { return gridView; }

    // keeps a raw screen coordinate within [0, size - 1]
    private static int clampToScreen( int value, int size ) {
        if (value < 0)
            return 0;
        if (value >= size)
            return size - 1;
        return value;
    }

    /**
     * Events first pass through here. Returning true once dragging is set makes later events of
     * the gesture go to this layer's onTouchEvent instead of its children.
     */
    @Override
    public final boolean onInterceptTouchEvent( MotionEvent aEvent ) {
        DragController controller = dragController;
        // These metrics belong to the controller and are refreshed in place on ACTION_DOWN, so
        // every event in a gesture is clamped to the same screen size.
        DisplayMetrics displayMetrics = controller.displayMetrics;
        int action = aEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // refresh the screen size at the start of each gesture
            ((WindowManager) controller.context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(displayMetrics);
        }
        // For example, on a screen 1080 pixels wide, a raw x of -3 becomes 0 and a raw x of 1080
        // becomes 1079.
        int screenX = clampToScreen((int) aEvent.getRawX(), displayMetrics.widthPixels);
        int screenY = clampToScreen((int) aEvent.getRawY(), displayMetrics.heightPixels);
        if (action == MotionEvent.ACTION_DOWN) {
            controller.motionDownX = screenX;
            controller.motionDownY = screenY;
            // Clearing this stops a new gesture from clearing the highlight of a target left over from
            // an earlier drag.
            controller.lastDropTarget = null;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // drop runs only during a drag, but endDrag runs on every up or cancel, even when no
            // drag started.
            if (controller.dragging)
                controller.drop(screenX, screenY);
            controller.endDrag();
        }
        return controller.dragging;
    }

    @Override
    public final boolean onTouchEvent( MotionEvent aEvent ) {
        DragController controller = dragController;
        DisplayMetrics displayMetrics = controller.displayMetrics;
        // Returning false when no drag is in progress leaves the event unconsumed.
        if (!controller.dragging)
            return false;
        int action = aEvent.getAction();
        int screenX = clampToScreen((int) aEvent.getRawX(), displayMetrics.widthPixels);
        int screenY = clampToScreen((int) aEvent.getRawY(), displayMetrics.heightPixels);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                controller.motionDownX = screenX;
                controller.motionDownY = screenY;
                return true;
            case MotionEvent.ACTION_UP:
                if (controller.dragging)
                    controller.drop(screenX, screenY);
                controller.endDrag();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // move the floating drag view along with the finger
                DragView dragView = controller.dragView;
                WindowManager.LayoutParams layoutParams = dragView.layoutParams;
                // Unclamped raw coordinates are used here so the floating view keeps following the
                // finger near the screen edges. The registration offset keeps the grabbed point
                // under the finger: raw x 300 with registrationX 40 gives x 260.
                layoutParams.x = (int) aEvent.getRawX() - dragView.registrationX;
                layoutParams.y = (int) aEvent.getRawY() - dragView.registrationY;
                dragView.windowManager.updateViewLayout(dragView, layoutParams);

                // notify drop targets that the drag entered or left them
                DragHost dropTarget = controller.findDropTarget(screenX, screenY, controller.dropCoordinates);
                DragHost lastDropTarget = controller.lastDropTarget;
                // When the target changes, the old target loses its highlight before the new one is
                // highlighted. The casts require every DragHost found here to be a PlayerCellView.
                if (dropTarget != null) {
                    if (lastDropTarget != dropTarget) {
                        if (lastDropTarget != null)
                            ((PlayerCellView) lastDropTarget).applyRipple();
                        ((PlayerCellView) dropTarget).highlightIfCompatible(controller.dragSource, true);
                    }
                } else if (lastDropTarget != null) {
                    ((PlayerCellView) lastDropTarget).applyRipple();
                }
                // This is stored even when null, so a second move outside all targets does not
                // clear a highlight again.
                controller.lastDropTarget = dropTarget;
                return true;
            }
            // Cancel ends the drag without a drop.
            case MotionEvent.ACTION_CANCEL:
                controller.endDrag();
                return true;
            default:
                // While dragging, every other action is consumed.
                return true;
        }
    }

    @Override
    public final boolean dispatchKeyEvent( KeyEvent aKeyEvent ) {
        // consume key events while a drag is in progress
        return dragController.dragging || super.dispatchKeyEvent(aKeyEvent);
    }

    @Override
    public final boolean dispatchUnhandledMove( View focused, int direction ) {
        // unhandled focus moves are never consumed here
        return false;
    }

    public void setGridView( GridView aGridView ) { gridView = aGridView; }

    public void setDragController( DragController aDragController ) {
        dragController = aDragController;
    }
}
