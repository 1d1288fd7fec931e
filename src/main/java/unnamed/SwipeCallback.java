package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a chat message row be swiped to the side to reply to its sender. The row springs back and
 * the listener hears which row it was; rows without a message (hidden bubbles) don't swipe.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Context context;
    public final MessageSwipeListener listener;

    public SwipeCallback(Context context, MessageSwipeListener listener) {
        super(0, ItemTouchHelper.START | ItemTouchHelper.END);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.itemView.getMinimumHeight() == 0) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        RecyclerView.Adapter adapter = viewHolder.getBindingAdapter();
        // the row is put back in place; only the reply is started
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
            listener.onMessageSwiped(position);
        }
    }
}
