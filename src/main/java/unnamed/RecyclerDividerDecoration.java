/*
 * Reserves spacing pixels below each item and paints that gap with paint after the items are
 * drawn. getItemOffsets makes the gap and onDrawOver fills it; both switch on mode, but mode 0 and
 * every other value take identical steps.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {
    public final byte mode;
    public final int spacing;
    public final Paint paint;

    public RecyclerDividerDecoration(int spacing, Paint paint, byte mode) {
        super();
        this.mode = mode;
        this.spacing = spacing;
        this.paint = paint;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        byte mode = this.mode;
        int spacingPx = spacing;
        switch (mode) {
            case 0:
                // Only the bottom gap is reserved, and every item gets it.
                rect.bottom = spacingPx;
                break;
            default:
                rect.bottom = spacingPx;
                break;
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        byte mode = this.mode;
        int spacingPx = spacing;
        switch (mode) {
            case 0:
                // The loop stops one short of the child count, so the last attached child, which
                // need not be the adapter's last item, gets no painted divider although its gap is
                // still reserved.
                for (int i = 0; i < recyclerView.getChildCount() - 1; i++) {
                    View currentView = recyclerView.getChildAt(i);
                    // The rectangle spans the full RecyclerView width from the child's bottom edge
                    // down by spacing pixels, exactly covering the gap getItemOffsets made.
                    canvas.drawRect(0.0F, currentView.getBottom(), (float) recyclerView.getWidth(), currentView.getBottom() + spacingPx, paint);
                }
                break;
            default:
                for (int i = 0; i < recyclerView.getChildCount() - 1; i++) {
                    View currentView = recyclerView.getChildAt(i);
                    canvas.drawRect(0.0F, currentView.getBottom(), (float) recyclerView.getWidth(), currentView.getBottom() + spacingPx, paint);
                }
                break;
        }
    }
}
