package unnamed;

import android.view.View;

import com.melvaria.ffm2.models.ChatData;
import com.melvaria.ffm2.models.ChatDataPrivate;

import java.util.Collections;

/**
 * Kind 20: the messages of the private or league chat shown in the ChatView in target. A new
 * message is put in time order (newest first, SortComparator kind 5) unless its id is already
 * shown; a changed message replaces the shown one and a deleted one is taken out.
 */
public final class ChatListener extends ErrorHandler3 {

    public ChatListener(Object target, byte kind) {
        super(target, kind);
    }

    public final void onChildAdded(SnapshotResult snapshot) {
        ChatView chatView = (ChatView) target;
        String chatId = snapshot.getKey();
        if (indexOf(chatView, chatId) >= 0) {
            return;
        }
        Object item = toItem(chatView, snapshot);
        chatView.items.add(item);
        Collections.sort(chatView.items, new SortComparator(this, (byte) 5));
        chatView.lastTimestamp = timeOf(chatView.items.get(chatView.items.size() - 1));
        int position = chatView.items.indexOf(item);
        chatView.adapter.notifyItemInserted(position);
        chatView.emptyText.setVisibility(View.GONE);
        // A reader of older messages is left where they are; the button tells of the new one.
        if (chatView.layoutManager.findFirstVisibleItemPosition() <= 0) {
            chatView.messageList.scrollToPosition(0);
        } else if (position == 0) {
            chatView.fab.setVisibility(View.VISIBLE);
            chatView.fabText.setTag(((Integer) chatView.fabText.getTag()) + 1);
            ChatFragment.setUnreadBadge(chatView.fabText);
        }
    }

    public final void onChildChanged(SnapshotResult snapshot) {
        ChatView chatView = (ChatView) target;
        int index = indexOf(chatView, snapshot.getKey());
        if (index >= 0) {
            chatView.items.set(index, toItem(chatView, snapshot));
            chatView.adapter.notifyItemChanged(index);
        }
    }

    public final void onChildRemoved(SnapshotResult snapshot) {
        ChatView chatView = (ChatView) target;
        int index = indexOf(chatView, snapshot.getKey());
        if (index >= 0) {
            chatView.items.remove(index);
            chatView.adapter.notifyItemRemoved(index);
            if (chatView.items.isEmpty()) {
                chatView.emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    private static Object toItem(ChatView chatView, SnapshotResult snapshot) {
        if (chatView.chatType == ChatChannel.PRIVATE) {
            ChatDataPrivate data = (ChatDataPrivate) snapshot.getValue(ChatDataPrivate.class);
            data._setChatId(snapshot.getKey());
            return data;
        }
        ChatData data = (ChatData) snapshot.getValue(ChatData.class);
        data._setChatId(snapshot.getKey());
        return data;
    }

    private static int indexOf(ChatView chatView, String chatId) {
        for (int i = 0; i < chatView.items.size(); i++) {
            Object item = chatView.items.get(i);
            String id = item instanceof ChatDataPrivate ? ((ChatDataPrivate) item)._getChatId() : ((ChatData) item)._getChatId();
            if (chatId.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private static long timeOf(Object item) {
        return item instanceof ChatDataPrivate ? ((ChatDataPrivate) item).getTime() : ((ChatData) item).getTime();
    }
}
