package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatFriendRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The friend request list of the chat: the requests received (kept in the account's cache as
 * chatReceivedRequestsData) under a "Friend Requests" header, then the requests this user sent
 * (sentRequests/<user>, followed while the view is open) under a "Sent Friend Requests" header.
 * The rows are drawn by a MultiTypeAdapter in mode 3 with FriendRequestViewHolder rows.
 */
public final class RequestListHolder extends FrameLayout {
    public final BottomSheetActivity activity;
    public final Context context;
    public final ArrayList requests = new ArrayList();
    public final ProgressBar progressView;
    public final RecyclerView contentView;
    public final TextView emptyView;
    public final MultiTypeAdapter adapter;
    /** The sent requests node the list listens to; null when no chat user is signed in. */
    public CallbackStore store;
    /** The listener registered on store (TypedHolder kind 22). */
    public TypedHolder listener;

    public RequestListHolder(BottomSheetActivity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        contentView = new RecyclerView(activity);
        contentView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MultiTypeAdapter(this, (byte) 3);
        contentView.setAdapter(adapter);
        contentView.setVisibility(View.GONE);
        addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        emptyView = new TextView(activity);
        emptyView.setText(R.string.chat_empty_state);
        emptyView.setTextSize(0, AppDataStore.baseTextSize);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        addView(emptyView, new FrameLayout.LayoutParams(-1, -1));
        progressView = new ProgressBar(activity);
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(-2, -2);
        center.gravity = Gravity.CENTER;
        addView(progressView, center);
        if (ChatFragment.currentUserId == null) {
            // Without a signed-in chat user only the cached received requests can be shown.
            progressView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            updateEmptyView();
            return;
        }
        store = ChatFragment.getDatabase().child("sentRequests").child(ChatFragment.currentUserId);
        listener = new TypedHolder(this, (byte) 22);
        store.addListener(listener);
    }

    /**
     * requests holds the sent requests just loaded: puts the section headers and the received
     * requests around them, and shows the empty text when there are none at all.
     */
    public final void updateEmptyView() {
        ArrayList received = new ArrayList();
        try {
            JSONObject json = new JSONObject(AppDataStore.instance.cachePreferences.getString("chatReceivedRequestsData", "{}"));
            Iterator keys = json.keys();
            while (keys.hasNext()) {
                String userId = (String) keys.next();
                JSONObject item = json.optJSONObject(userId);
                if (item == null) continue;
                ChatFriendRequest request = new ChatFriendRequest();
                request._userId = userId;
                request.teamId = item.optString("teamId");
                request.userName = item.optString("userName");
                request.teamName = item.optString("teamName");
                received.add(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int sentCount = requests.size();
        if (sentCount > 0) {
            requests.add(0, header("Sent Friend Requests"));
        }
        if (received.size() > 0) {
            received.add(0, header("Friend Requests"));
            requests.addAll(0, received);
        }
        emptyView.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static ChatFriendRequest header(String title) {
        ChatFriendRequest request = new ChatFriendRequest();
        request.userName = title;
        return request;
    }

    /** Stops following the sent requests. */
    public final void release() {
        if (store != null && listener != null) {
            store.removeListener(listener);
        }
        listener = null;
    }
}
