package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the rows attached to a table's cell list (kind 0): a row that is itself a scrolling
 * list gets no over-scroll glow, like the table's own lists.
 */
public final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final byte kind;

    public ChildAttachListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }
}
