package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 0: the comparison screen's header row of players takes no touches of its own; it only
 * follows the table below it as that scrolls sideways.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final byte kind;

    public TouchDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
            default:
                return true;
        }
    }
}
