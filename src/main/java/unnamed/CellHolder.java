package unnamed;

import android.widget.FrameLayout;

/**
 * A cell of the price changes table: a frame holding one SortableTextView.
 */
public final class CellHolder extends TableViewHolder {
    public final SortableTextView text;

    public CellHolder(FrameLayout frame) {
        super(frame);
        text = (SortableTextView) frame.getChildAt(0);
    }
}
