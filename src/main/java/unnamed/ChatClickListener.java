package unnamed;

import android.view.View;

import com.melvaria.ffm2.R;

/**
 * Clicks of a chat screen, a ChatFragment or a ChatView: kind 0 sends the typed message, kind 1
 * (the "newer messages" button) goes back to the newest message, kind 2 opens the room whose
 * button was clicked.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ChatClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (target instanceof ChatFragment) {
                    ((ChatFragment) target).sendMessage();
                } else {
                    ((ChatView) target).sendMessage();
                }
                return;
            case 1:
                if (target instanceof ChatFragment) {
                    ChatFragment fragment = (ChatFragment) target;
                    fragment.messageList.scrollToPosition(0);
                    fragment.fabText.setTag(0);
                    fragment.fabView.setVisibility(View.GONE);
                } else {
                    ChatView chatView = (ChatView) target;
                    chatView.messageList.scrollToPosition(0);
                    chatView.fabText.setTag(0);
                    chatView.fab.setVisibility(View.GONE);
                }
                return;
            default: {
                ChatFragment fragment = (ChatFragment) target;
                int id = view.getId();
                ChatChannel room = id == R.id.globalChat ? ChatChannel.GLOBAL
                        : id == R.id.leagueInvites ? ChatChannel.INVITES : ChatChannel.ENGLISH;
                fragment.setRoomsVisible(false);
                fragment.setRoom(room);
                return;
            }
        }
    }
}
