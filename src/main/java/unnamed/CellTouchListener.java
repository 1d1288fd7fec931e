package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Watches touches on a grid page's swipe layout without consuming them. Kind 2 (pick team)
 * keeps the last raw touch point for a drag to start from; kind 3 (transfers) closes the open
 * tooltip on a new touch; kind 4 (points) keeps nothing.
 */
public final class CellTouchListener implements View.OnTouchListener {
    public final byte kind;
    public final BaseFragment fragment;

    public CellTouchListener(BaseFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 2: {
                DragController drag = ((PickTeamFragment) fragment).dragController;
                if (drag != null) {
                    drag.lastTouchX = event.getRawX();
                    drag.lastTouchY = event.getRawY();
                }
                return false;
            }
            case 3: {
                TransferGridFragment transfers = (TransferGridFragment) fragment;
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && transfers.popupWindow != null) {
                    transfers.popupWindow.dismiss();
                    transfers.popupWindow = null;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
