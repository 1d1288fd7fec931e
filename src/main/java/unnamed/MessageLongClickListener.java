package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A long press on a chat message row (kind 0 plain, kind 1 with a link) selects or unselects the
 * message on the chat screen in target, like a click.
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final RecyclerView.ViewHolder holder;
    public final byte kind;

    public MessageLongClickListener(Object target, RecyclerView.ViewHolder holder, byte kind) {
        this.target = target;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        ChatFragment.updateChatItem(position, target);
        return true;
    }
}
