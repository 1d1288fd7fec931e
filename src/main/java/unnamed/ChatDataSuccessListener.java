/*
 * Turns a snapshot read into cached JSON and model objects, with one of three variants chosen by
 * mode. On success it first stores the snapshot's raw value as JSON text in a preferences cache.
 * It then converts each child into a ChatFriends or ChatFriendRequest tagged with the child's key
 * and appends it to the shared results list. Last, under state.lock it sets the matching loaded
 * flag on the FriendTeamSyncTask and calls notifyAll. A thread waiting on that lock can then check
 * the flag and read the results the listener has filled.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.models.ChatFriendRequest;
import com.melvaria.ffm2.models.ChatFriends;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance serves one query; the same FriendTeamSyncTask can be shared by several listeners,
 * each setting a different flag.
 */
public final class ChatDataSuccessListener implements OnSuccessListener {
    // 0: friends, 1: friend requests, otherwise: received friend requests
    public final byte mode;
    public final FriendTeamSyncTask state;
    /**
     * Appended to before the flag is set under the lock, so a reader that takes state.lock and
     * sees the flag also sees these additions.
     */
    public final ArrayList results;

    public ChatDataSuccessListener(FriendTeamSyncTask state, ArrayList results, byte mode) {
        this.mode = mode;
        this.state = state;
        this.results = results;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Mode 0 yields ChatFriends, mode 1 sent requests, and every other value, for example 2,
        // received requests.
        switch (this.mode) {
            case 0:
                {
                    FriendTeamSyncTask state = this.state;
                    ArrayList results = this.results;
                    SnapshotResult snapshot = (SnapshotResult) obj;
                    // A failure while caching is only printed, so the children are still converted
                    // and the flag is still set.
                    try {
                        Map map = (Map) snapshot.getValue();
                        AppDataStore globals = AppDataStore.instance;
                        // A null value (no data at the path) is cached as "{}", so the cache
                        // always holds JSON object text.
                        String json = map == null ? "{}" : new JSONObject(map).toString();
                        SharedPreferences.Editor editor = globals.cachePreferences.edit();
                        editor.putString("chatFriendsData", json);
                        // apply() queues the write asynchronously and does not block this
                        // callback.
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SnapshotChildren children = snapshot.getChildren();
                    while (children.iterator.hasNext()) {
                        ChildEntry entry = (ChildEntry) children.iterator.next();
                        // The child reference is rebuilt from the parent reference and the child's
                        // key name; its key becomes the model's user id.
                        ChatRef reference = children.parent.reference.child(entry.key.name);
                        ChatFriends friends = (ChatFriends) ValueMapper.convert(ChatFriends.class,
                                NodeWrapper.wrap(entry.node).node.getValue());
                        // Children whose value maps to null are skipped rather than added.
                        if (friends != null) {
                            friends._setUserId(reference.getKey());
                            results.add(friends);
                        }
                    }
                    // Setting the flag and notifying under the same lock means a waiter that
                    // checks the flag inside the lock cannot miss this wakeup.
                    synchronized (state.lock) {
                        state.friendsLoaded = true;
                        state.lock.notifyAll();
                    }
                    return;
                }
            case 1:
                {
                    FriendTeamSyncTask state = this.state;
                    ArrayList results = this.results;
                    SnapshotResult snapshot = (SnapshotResult) obj;
                    try {
                        Map map = (Map) snapshot.getValue();
                        // The requests cache is written through AppDataStore.setChatSentRequests
                        // instead of the preferences editor used by the other modes.
                        AppDataStore.instance.setChatSentRequests(map == null ? "{}" : new JSONObject(map).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SnapshotChildren children = snapshot.getChildren();
                    while (children.iterator.hasNext()) {
                        ChildEntry entry = (ChildEntry) children.iterator.next();
                        ChatRef reference = children.parent.reference.child(entry.key.name);
                        ChatFriendRequest request = (ChatFriendRequest) ValueMapper.convert(ChatFriendRequest.class,
                                NodeWrapper.wrap(entry.node).node.getValue());
                        if (request != null) {
                            // Requests take the user id by assigning the field directly, where
                            // friends use _setUserId.
                            request._userId = reference.getKey();
                            results.add(request);
                        }
                    }
                    synchronized (state.lock) {
                        // Only requestsLoaded is set here; the other flags stay as the other
                        // listeners leave them.
                        state.requestsLoaded = true;
                        state.lock.notifyAll();
                    }
                    return;
                }
            // Same steps as mode 1, but cached under "chatReceivedRequestsData" through the editor
            // and flagged as receivedRequestsLoaded.
            default:
                {
                    FriendTeamSyncTask state = this.state;
                    ArrayList results = this.results;
                    SnapshotResult snapshot = (SnapshotResult) obj;
                    try {
                        Map map = (Map) snapshot.getValue();
                        AppDataStore globals = AppDataStore.instance;
                        String json = map == null ? "{}" : new JSONObject(map).toString();
                        SharedPreferences.Editor editor = globals.cachePreferences.edit();
                        editor.putString("chatReceivedRequestsData", json);
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SnapshotChildren children = snapshot.getChildren();
                    while (children.iterator.hasNext()) {
                        ChildEntry entry = (ChildEntry) children.iterator.next();
                        ChatRef reference = children.parent.reference.child(entry.key.name);
                        ChatFriendRequest request = (ChatFriendRequest) ValueMapper.convert(ChatFriendRequest.class,
                                NodeWrapper.wrap(entry.node).node.getValue());
                        if (request != null) {
                            request._userId = reference.getKey();
                            results.add(request);
                        }
                    }
                    synchronized (state.lock) {
                        // Waking every waiter lets each one recheck whichever of the three flags
                        // it needs.
                        state.receivedRequestsLoaded = true;
                        state.lock.notifyAll();
                    }
                    return;
                }
        }
    }
}
