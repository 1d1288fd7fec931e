/*
 * Smooth scroller whose behaviour is picked by a mode byte fixed at construction. Mode 0 reports
 * no scroll vector and zero distances on both axes. Mode 1 snaps vertically to the start. Mode 2
 * moves the view's start edge to the middle of the box. Other modes, and any call a mode does not
 * override, fall back to LinearSmoothScroller.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {

    public final byte mode;

    /**
     * The layout manager argument is not kept, and this constructor always selects mode 0.
     */
    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        mode = (byte) 0;
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (mode) {
            case 2:
                // Example: a box from 0 to 100 with viewStart 30 gives 50 + 0 - 30 = 20. The
                // view's end is ignored.
                return ((boxEnd - boxStart) / 2) + boxStart - viewStart;
            default:
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (mode) {
            case 0:
                // In mode 0 both axes report zero, so the scroller asks for no movement to bring
                // the view into sight.
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (mode) {
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (mode) {
            case 0:
                // Returning null gives the scroller no direction toward the target in mode 0.
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public final int getVerticalSnapPreference() {
        switch (mode) {
            case 1:
                // -1 is LinearSmoothScroller.SNAP_TO_START, so mode 1 aligns the child's top with
                // the top of the parent.
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }

    public CarouselSmoothScroller(Context context, byte mode) {
        super(context);
        this.mode = mode;
    }
}
