/*
 * Runs the watchlist toggle off the main thread. doInBackground picks add or remove from the
 * current local state, calls the API synchronously and updates squadIds under the store's lock.
 * onPostExecute passes the result back on the main thread only while the activity is still alive.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONArray;

/**
 * Adds a player to the signed-in team's watchlist, or removes one already on it, then tells the
 * callback whether that worked. The local watchlist (AppDataStore.squadIds) follows a successful
 * change, so isInSquad answers the new state at once.
 */
public final class AsyncLoader extends AsyncTask<Void, Void, Boolean> {
    public final Activity activity;
    public final int playerId;
    public final ClickCallback callback;

    public AsyncLoader(Activity activity, int playerId, ClickCallback callback) {
        this.activity = activity;
        this.playerId = playerId;
        this.callback = callback;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        AppDataStore store = AppDataStore.instance;
        try {
            // The direction is decided before the request: a player already listed is removed, and
            // any other player is added.
            boolean remove = AppDataStore.isInSquad(playerId);
            retrofit2.Response response = remove
                    ? store.getApiService().removeFromWatchlist(store.getAccessToken(), playerId).execute()
                    : store.getApiService().addToWatchlist(store.getAccessToken(), playerId).execute();
            // A non-2xx answer leaves squadIds untouched and reports false.
            if (!response.isSuccessful()) {
                return false;
            }
            // Locking the store keeps concurrent toggles from losing each other's edits; a null
            // list is replaced by a new one.
            synchronized (store) {
                JSONArray ids = store.squadIds != null ? store.squadIds : new JSONArray();
                if (remove) {
                    // Walking backwards keeps indices valid while removing, and it removes every
                    // copy of the id. For example, [7, 3, 7] becomes [3] for player 7.
                    for (int i = ids.length() - 1; i >= 0; i--) {
                        if (ids.optInt(i) == playerId) {
                            ids.remove(i);
                        }
                    }
                } else {
                    ids.put(playerId);
                }
                store.squadIds = ids;
            }
            return true;
        } catch (Exception e) {
            // Any exception, from the network or from JSON, is stored as lastError and reported as
            // false.
            store.lastError = e;
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onPostExecute(Boolean success) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            callback.onResult(success);
        }
    }
}
