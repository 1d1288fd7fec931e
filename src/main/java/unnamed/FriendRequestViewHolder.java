/*
 * Handles taps on a friend request row's approve and deny buttons. Approval first checks the
 * friend limit and then a ban; either one shows a dialog and stops before any write, and otherwise
 * both users are added to each other's friend lists. Approve and deny alike then clear the
 * request's pair of sent and received records, and all of these writes go out in one
 * updateChildren call. The request is then removed from the shared requests list and any emptied
 * section header is pruned. When nothing is left, the cached request data is reset and the host
 * activity closes the request screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatFriendRequest;
import com.melvaria.ffm2.models.ChatFriends;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the friend request list, with approve and deny buttons. adapter.owner must be a
 * RequestListHolder, because both the constructor and onClick cast it.
 */
public final class FriendRequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	
	public final TextView nameView;
	public final ImageButton approveButton;
	public final ImageButton denyButton;
	
	public final MultiTypeAdapter adapter;
	
	/**
	 * Both buttons share this holder as their listener, so onClick tells them apart by view
	 * identity.
	 */
	public FriendRequestViewHolder(MultiTypeAdapter adapter, View view) {
		super(view);
		
		this.adapter = adapter;
		
		nameView = view.findViewById(R.id.textView);
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
		nameView.setTextColor(((RequestListHolder) adapter.owner).activity.getColor(AppDataStore.actionColorRes));
		nameView.setGravity(Gravity.LEFT);
		
		approveButton = view.findViewById(R.id.approve);
		approveButton.setOnClickListener(this);
		
		denyButton = view.findViewById(R.id.deny);
		denyButton.setOnClickListener(this);
	}
	
	@Override
	public final void onClick(View view) {
		RequestListHolder ctx = (RequestListHolder) adapter.owner;
		// The layout position indexes the same requests list that also holds the header rows, so
		// no offset is applied.
		ChatFriendRequest request = (ChatFriendRequest) ctx.requests.get(getLayoutPosition());
		
		// Collects every path-keyed write so that all of them go out in the single updateChildren
		// call below.
		Map<String, Object> updateHashMap = new HashMap<>();
		
		if (view == approveButton) {
			
			// Neither guard writes anything or removes the request, so the row stays in place for
			// a later try.
			if (ChatFragment.hasTooManyFriends()) {
				DialogBuilder dialog = new DialogBuilder(ctx.activity);
				AppDialog alert = dialog.create();
				alert.setTitle(ctx.activity.getString(R.string.chat_dialog_friend_limit_title));
				alert.setMessage(ctx.activity.getString(R.string.chat_message_friend_limit));
				alert.setButton(
					DialogInterface.BUTTON_POSITIVE,
					alert.getContext().getString(R.string.common_button_ok),
					new DialogButtonListener((byte) 29)
				);
				AppDataStore.instance.showDialog(alert);
				return;
			}
			
			if (ChatFragment.isBanned(ctx.activity, null)) {
				DialogBuilder dialog = new DialogBuilder(ctx.activity);
				AppDialog alert = dialog.create();
				alert.setTitle(ctx.activity.getString(R.string.chat_dialog_accept_request_failed_title));
				alert.setMessage(ctx.activity.getString(R.string.chat_message_banned_request));
				alert.setButton(
					DialogInterface.BUTTON_POSITIVE,
					alert.getContext().getString(R.string.common_button_ok),
					new DialogDismissListener((byte) 0)
				);
				AppDataStore.instance.showDialog(alert);
				return;
			}
			
			// add each user to the other's friend list
			ChatFriends newFriend = new ChatFriends();
			newFriend.teamId = request.teamId;
			newFriend.userName = request.userName;
			newFriend.teamName = request.teamName;
			// With current user u1 and requester u2, this key is /friends/u1/u2 and holds the
			// requester's data; the next block writes /friends/u2/u1 with this user's own ids and
			// names.
			updateHashMap.put("/friends/" + ChatFragment.currentUserId + "/" + request._userId, newFriend);
			
			ChatFriends thisUser = new ChatFriends();
			thisUser.teamId = AppDataStore.instance.getManagerId();
			thisUser.userName = AppDataStore.instance.getPlayerName();
			thisUser.teamName = AppDataStore.instance.getTeamName();
			updateHashMap.put("/friends/" + request._userId + "/" + ChatFragment.currentUserId, thisUser);
			
			AppDataStore.instance.showSnackbarWithoutAction(
				ctx.activity,
				ctx.activity.getString(R.string.chat_message_friend_request_approved),
				0,
				false
			);
		}
		
		// Approve falls through here too, so an accepted request also has its records cleared. A
		// sent request lives under this user's sentRequests and the other user's receivedRequests;
		// a received one is the mirror image.
		if (request.sent) {
			updateHashMap.put("/sentRequests/" + ChatFragment.currentUserId + "/" + request._userId, null);
			updateHashMap.put("/receivedRequests/" + request._userId + "/" + ChatFragment.currentUserId, null);
			
			if (view == denyButton) {
				AppDataStore.instance.showSnackbarWithoutAction(
					ctx.activity,
					ctx.activity.getString(R.string.chat_message_friend_request_canceled),
					0,
					false
				);
			}
		} else {
			updateHashMap.put("/receivedRequests/" + ChatFragment.currentUserId + "/" + request._userId, null);
			updateHashMap.put("/sentRequests/" + request._userId + "/" + ChatFragment.currentUserId, null);
			
			if (view == denyButton) {
				AppDataStore.instance.showSnackbarWithoutAction(
					ctx.activity,
					ctx.activity.getString(R.string.chat_message_friend_request_denied),
					0,
					false
				);
			}
		}
		
		// Only failure is handled; the local list below is changed at once, without waiting for
		// the write.
		ChatFragment.getDatabase().updateChildren(updateHashMap).addOnFailureListener(new CallbackDispatcher2((byte) 0));
		
		ctx.requests.remove(request);
		// drop a section header (0: received, 1: sent) once its section has no requests left
		for (byte t = 0; t < 2; t++) {
			int count = 0;
			int size = ctx.requests.size();
			for (int k = 0; k < size; k++) {
				ChatFriendRequest item = (ChatFriendRequest) ctx.requests.get(k);
				// Header rows are told apart by their userName text and are never counted; pass 0
				// counts received requests and pass 1 counts sent ones. For example, approving A
				// in [Friend Requests, A, Sent Friend Requests, B] leaves a received count of 0,
				// so index 0 is dropped, while B keeps the sent header.
				if (!item.userName.equals("Friend Requests") && !item.userName.equals("Sent Friend Requests")
						&& (t == 0 && !item.sent || t == 1 && item.sent)) {
					count++;
				}
			}
			if (count == 0 && ctx.requests.size() > 0) {
				if (t == 0 && ((ChatFriendRequest) ctx.requests.get(0)).userName.equals("Friend Requests")) {
					ctx.requests.remove(0);
				} else if (t == 1 && ((ChatFriendRequest) LayoutUtils.fromEnd(1, ctx.requests)).userName.equals("Sent Friend Requests")) {
					ctx.requests.remove(ctx.requests.size() - 1);
				}
			}
		}
		// An empty list means both sections are gone, so both request caches are reset to an empty
		// JSON object and the host closes this screen; the return skips notifyDataSetChanged on
		// the emptied list.
		if (ctx.requests.size() == 0) {
			// delete all cache
			SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
			editor.putString("chatReceivedRequestsData", "{}");
			editor.apply();
			AppDataStore.instance.setChatSentRequests("{}");
			
			if (ctx.activity instanceof ActivityMain) {
				ActivityMain a = (ActivityMain) ctx.activity;
				AppUiUtils.hideKeyboardIfShown(a);
				// Releases the request holder, detaches it from the layout and clears the field,
				// then shows the friends list if one exists or the main content otherwise.
				if (a.requestListHolder != null) {
					a.requestListHolder.release();
					a.requestListHolder.removeAllViews();
					a.mainLayout.removeView(a.requestListHolder);
					a.requestListHolder = null;
				}
				if (a.chatFriendsHolder != null) {
					a.loadViewAnim(a.chatFriendsHolder);
					a.chatFriendsHolder.reload();
				} else {
					a.showContent();
				}
				a.invalidateOptionsMenu();
			} else if (ctx.activity instanceof ActivityChat) {
				ActivityChat a = (ActivityChat) ctx.activity;
				AppUiUtils.hideKeyboardIfShown(a);
				// The same teardown for the chat screen, falling back to the main fragment when no
				// chat list is open.
				if (a.friendRequestsFragment != null) {
					a.friendRequestsFragment.release();
					a.friendRequestsFragment.removeAllViews();
					a.mainLayout.removeView(a.friendRequestsFragment);
					a.friendRequestsFragment = null;
				}
				if (a.chatListFragment != null) {
					a.loadViewAnim(a.chatListFragment);
					a.chatListFragment.reload();
				} else {
					a.showMainFragment();
				}
				a.invalidateOptionsMenu();
			}
			
			return;
		}
		// A full refresh is needed, since removing the row and possibly header rows shifts many
		// positions.
		adapter.notifyDataSetChanged();
	}
}
