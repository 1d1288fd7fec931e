package unnamed;

import android.view.MenuItem;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatData;

/**
 * Toolbar actions of a ChatView. With messages selected: 0 writes privately to the sender, 1
 * copies the message, 2 reports it, 4 shows the sender's team and 5 sends the sender a friend
 * request. For the private chat itself: 3 asks to type the confirmation that removes the friend
 * and 4 shows the friend's team.
 */
public final class ChatMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final ChatView view;
    public final byte kind;

    public ChatMenuClickListener(ChatView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BottomSheetActivity activity = view.activity;
        ChatData selected = view.hasMessages() ? (ChatData) view.messages.get(0) : null;
        switch (this.kind) {
            case 0:
                if (selected != null) {
                    ChatFragment.openUserProfile(activity, selected, false);
                }
                break;
            case 1:
                if (selected != null) {
                    AppUiUtils.copyToClipboard(activity, "Message", selected.getMsg());
                    AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.chat_message_copied), -1, false);
                }
                break;
            case 2:
                ChatFragment.onMessageAction(5, activity, view.messages, view.messageInput, view.chatType);
                return true;
            case 3:
                AppDataStore.showTypedConfirmation(activity, activity.getString(R.string.chat_dialog_remove_friend_title), R.string.chat_dialog_remove_friend_message, field -> new DialogClickHandler2(view, field, (byte) 7));
                return true;
            case 4:
                if (activity instanceof ActivityMain) {
                    if (selected != null) {
                        ChatFragment.openUserTeam(activity, selected.getUserId());
                    } else {
                        ((ActivityMain) activity).openGameweekPage(view.friend.teamId, view.friend.teamName);
                    }
                }
                break;
            default:
                if (selected != null) {
                    ChatFragment.openUserProfile(activity, selected, true);
                }
        }
        view.clearChat();
        return true;
    }
}
