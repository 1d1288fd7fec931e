package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Clicks on a chat message row. Kinds 1 and 2 (a plain or a link row) select or unselect the
 * message on the chat screen in target; kind 3 (the link preview, target is the list) opens the
 * message's link after the link disclaimer.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object target;
    public final RecyclerView.ViewHolder holder;
    public final byte kind;

    public HolderClickListener(Object target, RecyclerView.ViewHolder holder, byte kind) {
        this.target = target;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (this.kind) {
            case 3: {
                ChatInputHolder linkHolder = (ChatInputHolder) holder;
                String url = ChatFragment.extractFirstUrl(linkHolder.textView.getText().toString());
                AppDataStore.instance.openAfterNotice(((ViewGroup) target).getContext(), url, "chat_disclaimer_dont_show_again");
                return;
            }
            default:
                ChatFragment.updateChatItem(position, target);
        }
    }
}
