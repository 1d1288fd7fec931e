/*
 * Turns a tap on a chat room toolbar item into an action, picked by the kind byte fixed at
 * construction. Message actions go through ChatFragment.onMessageAction, handing it the fragment's
 * messages, input field and current room, while moves go through moveMessagesToRoom. The
 * reported-messages and friends actions branch on whether the host is ActivityMain or
 * ActivityChat. Every branch returns true, so the tap counts as handled.
 */
package unnamed;

import android.view.MenuItem;

import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;

/**
 * Toolbar actions of the chat rooms (ChatFragment). With messages selected: 2 reports them, 5
 * shows the sender's team, 6 sends the sender a friend request, 7 writes privately to the sender,
 * 8 copies the message; a moderator moves them with 0 (global chat), 1 (league invites) or 9
 * (English chat). 3 opens the reported messages (moderators), 4 the friends list.
 */
public final class RoomMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final ChatFragment fragment;
    public final byte kind;

    public RoomMenuClickListener(ChatFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ChatFragment fragment = this.fragment;
        // The host is read once per tap; kinds 3 and 4 cast it to ActivityMain or ActivityChat and
        // do nothing for any other host.
        BottomSheetActivity activity = fragment.getHostActivity();
        switch (this.kind) {
            case 0:
                fragment.moveMessagesToRoom(ChatChannel.GLOBAL);
                return true;
            case 1:
                fragment.moveMessagesToRoom(ChatChannel.INVITES);
                return true;
            case 2:
                // Menu kinds and action codes differ: kind 2 passes action 5, and kinds 5, 6, 7
                // and 8 pass 2, 3, 6 and 4.
                ChatFragment.onMessageAction(5, activity, fragment.messages, fragment.editText, fragment.currentRoom);
                return true;
            case 3: {
                AppUiUtils.hideKeyboardIfShown(activity);
                if (activity instanceof ActivityMain) {
                    ActivityMain main = (ActivityMain) activity;
                    main.hideContent();
                    // A new view is built on each tap and kept in the activity's field, replacing
                    // any earlier reference.
                    main.reportedMessagesView = new ReportedMessagesView(main);
                    // The view is placed below the toolbar before it is added, so it is laid out
                    // there from the start.
                    main.positionBelowToolbar(main.reportedMessagesView);
                    main.mainLayout.addView(main.reportedMessagesView);
                    main.loadViewAnim(main.reportedMessagesView);
                } else if (activity instanceof ActivityChat) {
                    ActivityChat chat = (ActivityChat) activity;
                    chat.hideFragment();
                    chat.reportFragment = new ReportedMessagesView(chat);
                    ActivityMain.positionView(chat.reportFragment, chat.toolbar2.getId(), chat.scrim);
                    chat.mainLayout.addView(chat.reportFragment);
                    chat.loadViewAnim(chat.reportFragment);
                }
                // Runs for any host, so the options menu is rebuilt for the screen now showing.
                activity.invalidateOptionsMenu();
                return true;
            }
            case 4:
                if (activity instanceof ActivityMain) {
                    ((ActivityMain) activity).openChatFriends();
                } else if (activity instanceof ActivityChat) {
                    ((ActivityChat) activity).showChatList();
                }
                return true;
            case 5:
                ChatFragment.onMessageAction(2, activity, fragment.messages, fragment.editText, fragment.currentRoom);
                return true;
            case 6:
                ChatFragment.onMessageAction(3, activity, fragment.messages, fragment.editText, fragment.currentRoom);
                return true;
            case 7:
                ChatFragment.onMessageAction(6, activity, fragment.messages, fragment.editText, fragment.currentRoom);
                return true;
            case 8:
                ChatFragment.onMessageAction(4, activity, fragment.messages, fragment.editText, fragment.currentRoom);
                return true;
            // Kind 9 and any kind without a case land here and move the messages to the English
            // room.
            default:
                fragment.moveMessagesToRoom(ChatChannel.ENGLISH);
                return true;
        }
    }
}
