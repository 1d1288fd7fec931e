/*
 * Draws a thin divider after each item of a RecyclerView. getItemOffsets reserves thickness pixels
 * below every item (vertical) or right of it (horizontal), including the last, and onDraw paints
 * the tinted drawable into that strip.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel divider between the items of a list, across it for a vertical list and down it
 * for a horizontal one. color is the divider's color; divider is the drawable drawn (tint it
 * to recolor).
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int thickness;
    public final Drawable divider;
    public int color;
    private final Rect bounds = new Rect();

    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // One density-scaled pixel, rounded and never below 1: density 2.75 gives 3 px, density
        // 0.75 gives 1.
        this.thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        this.color = 0x1F000000;
        // mutate gives the drawable its own state, so tinting it leaves other drawables alone.
        this.divider = new ColorDrawable(0xFFFFFFFF).mutate();
        this.divider.setTint(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The decorated bounds already include the reserved offset, so the strip ends at
                // their bottom; adding the translation keeps the divider with an item while it
                // animates.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // Insetting by padding keeps the divider inside the list's content area.
                divider.setBounds(parent.getPaddingLeft(), bottom - thickness, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - thickness, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
