/*
 * Runs when a read of a user's chat profile succeeds. The result is cast to SnapshotResult and
 * mapped to ChatUserData. From that profile the listener builds either a ChatFriendRequest for
 * ChatFragment.sendFriendRequest or a ChatFriends entry for the host activity's chat. Team id and
 * team name always come from the profile.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatFriendRequest;
import com.melvaria.ffm2.models.ChatFriends;
import com.melvaria.ffm2.models.ChatUserData;

/**
 * The chat profile of a message's sender was read. With addFriend a friend request is sent to
 * that user; otherwise a private chat with the user is opened.
 */
public final class UserLookupListener implements OnSuccessListener<Object> {
    public final boolean addFriend;
    public final String userName;
    public final String selectedUserId;
    public final Activity activity;

    public UserLookupListener(boolean addFriend, String userName, String selectedUserId, Activity activity) {
        this.addFriend = addFriend;
        this.userName = userName;
        this.selectedUserId = selectedUserId;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        ChatUserData profile = (ChatUserData) ((SnapshotResult) result).getValue(ChatUserData.class);
        // With no profile, the error snackbar is shown and no request is sent and no chat is
        // opened.
        if (profile == null) {
            AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.chat_error_fetch_team_id), -1, true);
            return;
        }
        if (addFriend) {
            ChatFriendRequest request = new ChatFriendRequest();
            request.teamId = profile.getTeamId();
            // The user name passed in is used only when the profile holds none.
            request.userName = profile.getUserName() != null ? profile.getUserName() : userName;
            request.teamName = profile.getTeamName();
            // The request goes to the selected user's id.
            ChatFragment.sendFriendRequest(selectedUserId, request, activity);
            return;
        }
        ChatFriends friend = new ChatFriends();
        friend._setUserId(selectedUserId);
        friend.teamId = profile.getTeamId();
        friend.userName = profile.getUserName() != null ? profile.getUserName() : userName;
        friend.teamName = profile.getTeamName();
        // Only ActivityMain and ActivityChat are handled; under any other activity nothing opens.
        if (activity instanceof ActivityMain) {
            ((ActivityMain) activity).openChat(friend, null, null, null);
        } else if (activity instanceof ActivityChat) {
            ((ActivityChat) activity).showFriendChat(friend);
        }
    }
}
