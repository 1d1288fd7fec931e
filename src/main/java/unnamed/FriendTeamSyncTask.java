/*
 * Background task that writes the current user's team id, player name and team name, as chosen by
 * three flags, into a shared chat database. It first starts three reads, of the user's friends,
 * sent requests and received requests, each with its own result list and index 0, 1 or 2. It then
 * blocks on a lock until all three loaded flags are set. Last, it builds one map of path-to-value
 * writes that copies the user's details into each counterpart's records and the user's own record,
 * and submits the map in one call.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.melvaria.ffm2.models.ChatFriendRequest;
import com.melvaria.ffm2.models.ChatFriends;

import java.util.ArrayList;
import java.util.HashMap;

public final class FriendTeamSyncTask extends AsyncTask<Void, Void, Void> {

    public final boolean includeTeamId;
    public final boolean includeTeamName;
    public final boolean includeUserName;
    public final String userId;
    /**
     * These three flags are the only exit condition of the wait loop in doInBackground, so the
     * handling of each lookup must set its flag and notify lock, on failure as well as on success,
     * or the task blocks for good.
     */
    public boolean friendsLoaded;
    public boolean requestsLoaded;
    public boolean receivedRequestsLoaded;
    /**
     * Checked only after all three flags are set; when true the task returns without writing
     * anything.
     */
    public boolean cancelled;
    public final Object lock = new Object();

    public FriendTeamSyncTask(boolean includeTeamId, boolean includeTeamName, boolean includeUserName) {
        this.includeTeamId = includeTeamId;
        this.includeTeamName = includeTeamName;
        this.includeUserName = includeUserName;
        // The user id is captured when the task is built, so a later change of the current user
        // does not affect this run.
        userId = ChatFragment.currentUserId;
    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public final Void doInBackground(Void... voids) {
        // With no user id nothing is read or written, and the task returns null at once.
        if (!TextUtils.isEmpty(userId)) {
            try {
                // Each list is handed to one success listener to fill, and the lists are read only
                // after the wait below ends.
                final ArrayList<ChatFriends> friends = new ArrayList<>();
                final ArrayList<ChatFriendRequest> sentRequests = new ArrayList<>();
                final ArrayList<ChatFriendRequest> receivedRequests = new ArrayList<>();

                // Scan friends
                ChatFragment.getDatabase().p("friends").p(userId).d()
                        .addOnSuccessListener(new ChatDataSuccessListener(this, friends, (byte) 0))
                        .addOnFailureListener(new ChatFailureListener(this, (byte) 0));

                // Scan sent requests
                ChatFragment.getDatabase().p("sentRequests").p(userId).d()
                        .addOnSuccessListener(new ChatDataSuccessListener(this, sentRequests, (byte) 1))
                        .addOnFailureListener(new ChatFailureListener(this, (byte) 1));

                // Scan received requests
                ChatFragment.getDatabase().p("receivedRequests").p(userId).d()
                        .addOnSuccessListener(new ChatDataSuccessListener(this, receivedRequests, (byte) 2))
                        .addOnFailureListener(new ChatFailureListener(this, (byte) 2));

                // Wait until all three lookups have reported back
                synchronized (lock) {
                    // A loop rather than a single wait keeps waiting through spurious wakeups and
                    // through notifications sent while other lookups are still pending.
                    while (!friendsLoaded || !requestsLoaded || !receivedRequestsLoaded) {
                        lock.wait();
                    }

                    if (cancelled) {
                        return null;
                    }
                }

                // Keys are slash-separated paths so that one multi-path write updates many
                // records; a path put twice keeps only the last value.
                final HashMap<String, Object> updateList = new HashMap<>();
                // For a friend with id f1 and user u1, the team id goes to /friends/f1/u1/teamId,
                // and the value written as teamId is the store's manager id.
                for (ChatFriends friend : friends) {
                    if (includeTeamId) {
                        updateList.put("/friends/" + friend._getUserId() + "/" + userId + "/teamId", AppDataStore.instance.getManagerId());
                    }
                    if (includeUserName) {
                        updateList.put("/friends/" + friend._getUserId() + "/" + userId + "/userName", AppDataStore.instance.getPlayerName());
                    }
                    if (includeTeamName) {
                        updateList.put("/friends/" + friend._getUserId() + "/" + userId + "/teamName", AppDataStore.instance.getTeamName());
                    }
                }

                // A user this one sent a request to holds that request under receivedRequests, so
                // the copy there is updated.
                for (ChatFriendRequest nameItem : sentRequests) {
                    if (includeTeamId) {
                        updateList.put("/receivedRequests/" + nameItem._userId + "/" + userId + "/teamId", AppDataStore.instance.getManagerId());
                    }
                    if (includeUserName) {
                        updateList.put("/receivedRequests/" + nameItem._userId + "/" + userId + "/userName", AppDataStore.instance.getPlayerName());
                    }
                    if (includeTeamName) {
                        updateList.put("/receivedRequests/" + nameItem._userId + "/" + userId + "/teamName", AppDataStore.instance.getTeamName());
                    }
                }

                // The reverse case: the sender of a received request holds it under sentRequests.
                for (ChatFriendRequest nameItem : receivedRequests) {
                    if (includeTeamId) {
                        updateList.put("/sentRequests/" + nameItem._userId + "/" + userId + "/teamId", AppDataStore.instance.getManagerId());
                    }
                    if (includeUserName) {
                        updateList.put("/sentRequests/" + nameItem._userId + "/" + userId + "/userName", AppDataStore.instance.getPlayerName());
                    }
                    if (includeTeamName) {
                        updateList.put("/sentRequests/" + nameItem._userId + "/" + userId + "/teamName", AppDataStore.instance.getTeamName());
                    }
                }

                // Besides the user record, teamIds maps the manager id back to this user id.
                if (includeTeamId) {
                    updateList.put("/users/" + userId + "/teamId", AppDataStore.instance.getManagerId());
                    updateList.put("/teamIds/" + AppDataStore.instance.getManagerId(), userId);
                }
                if (includeUserName) {
                    updateList.put("/users/" + userId + "/userName", AppDataStore.instance.getPlayerName());
                }
                if (includeTeamName) {
                    updateList.put("/users/" + userId + "/teamName", AppDataStore.instance.getTeamName());
                }

                // The write is submitted without waiting; its outcome goes only to the listeners,
                // and the task returns right after.
                ChatFragment.getDatabase().t(updateList)
                        .addOnSuccessListener(new ChatUpdateListener((byte) 16))
                        .addOnFailureListener(new ChatUpdateListener((byte) 17));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
    }
}
