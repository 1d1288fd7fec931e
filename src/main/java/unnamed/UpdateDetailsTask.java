/*
 * Background task that sends the user's name or favourite team to the API, mirrors the change in
 * the local store, then updates the UI. The progress dialog is opened in onPreExecute and
 * dismissed in onPostExecute. doInBackground records failure in the failed flag, and onPostExecute
 * reads it to show either errors or the success message with a leagues reload.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.melvaria.ffm2.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public final class UpdateDetailsTask extends AsyncTask<Void, Void, Void> {

    public final int favouriteTeamId;
    public final ToolsFragment fragment;
    public boolean failed = false;
    public String newName;
    public final AppDialog dialog;
    public AppDialog progressDialog;

    /**
     * Team update. An id of 0 clears the team and other ids set it.
     */
    public UpdateDetailsTask(ToolsFragment fragment, int favouriteTeamId, AppDialog dialog) {
        this.fragment = fragment;
        this.favouriteTeamId = favouriteTeamId;
        this.dialog = dialog;
    }

    /**
     * Name update; favouriteTeamId -1 keeps the stored team in the request.
     */
    public UpdateDetailsTask(ToolsFragment fragment, String newName, AppDialog dialog) {
        this.fragment = fragment;
        this.favouriteTeamId = -1;
        this.newName = newName;
        this.dialog = dialog;
    }

    @Override
    public final void onPreExecute() {
        progressDialog = AppDataStore.showProgressDialog(fragment.main, R.string.progress_updating_details);
    }

    @Override
    public final Void doInBackground(Void... params) {
        String newName = this.newName;
        try {
            AppDataStore dataStore = AppDataStore.instance;
            JSONObject data = new JSONObject();
            JSONObject entry = dataStore.getEntry();
            // Sends the full entry: fields that are not changed are copied from the stored entry,
            // and an empty new name falls back to the stored name.
            data.put("name", TextUtils.isEmpty(newName) ? entry.optString("name") : newName);
            data.put("email", entry.opt("email"));
            // -1 keeps the current team, 0 clears it
            if (favouriteTeamId == -1) {
                data.put("favourite_team", entry.opt("favourite_team"));
            } else if (favouriteTeamId == 0) {
                data.put("favourite_team", JSONObject.NULL);
            } else {
                data.put("favourite_team", favouriteTeamId);
            }
            data.put("kit", entry.opt("kit"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
            // Runs the call synchronously on the task's background thread; a non-2xx response
            // counts as failure.
            Response r = dataStore.getApiService().updateEntry(dataStore.getAccessToken(), body).execute();
            if (r.isSuccessful()) {
                if (ChatFragment.isStatusActive()) {
                    FriendTeamSyncTask task = new FriendTeamSyncTask(false, true, false);
                    task.executeOnExecutor(THREAD_POOL_EXECUTOR);
                }
                // A name update writes only the name locally; otherwise only the favourite team is
                // written.
                if (!TextUtils.isEmpty(newName)) {
                    dataStore.teamName = newName;
                    dataStore.getEntry().put("name", newName);
                } else {
                    dataStore.getEntry().put("favourite_team", favouriteTeamId == 0 ? JSONObject.NULL : favouriteTeamId);
                }
                // Saves the edited entry and copies the resulting team name into the account found
                // for an empty key.
                dataStore.setEntry(dataStore.getEntry().toString(), true);
                UserSettings account = dataStore.findAccount(fragment.main, "");
                account.teamName = dataStore.getTeamName();
                dataStore.saveAccount(account);
            } else {
                failed = true;
            }
        } catch (Exception e) {
            // Any exception, including JSON and network errors, is stored as the last error and
            // treated as failure.
            AppDataStore.instance.lastError = e;
            e.printStackTrace();
            failed = true;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        progressDialog.dismiss();
        // The flag is reset so that a rerun of this instance starts clean.
        if (failed) {
            failed = false;
            AppDataStore dataStore = AppDataStore.instance;
            dataStore.createConnectionErrorDialog(fragment.main, null);
            dataStore.showSnackbarWithoutAction(fragment.main, fragment.getString(R.string.tools_error_update_details), -1, true);
        } else {
            dialog.dismiss();
            AppDataStore dataStore = AppDataStore.instance;
            dataStore.showSnackbarWithoutAction(fragment.main, fragment.getString(R.string.tools_message_details_updated), -1, false);
            fragment.updateTitleText();
            fragment.main.invalidateOptionsMenu();
            if (!TextUtils.isEmpty(newName)) {
                AppDataStore.logAnalyticsEvent(null, "update_team_name");
            } else {
                // Leagues are reloaded at once only when the page is active and holds a leagues
                // fragment. Otherwise pendingReload is set so the reload happens later.
                BaseFragment leaguesPage = fragment.main.toolsPage;
                if (leaguesPage != null && !leaguesPage.isActive()) {
                    LeagueState.pendingReload = true;
                } else {
                    LeagueState leagueState = fragment.main.toolsPage;
                    if (leagueState == null) {
                        LeagueState.pendingReload = true;
                    } else {
                        LeaguesFragment frag = leagueState.leaguesFragment;
                        if (frag != null) {
                            frag.reloadLeagues();
                        } else {
                            LeagueState.pendingReload = true;
                        }
                    }

                }
                AppDataStore.logAnalyticsEvent(null, "update_favorite_club");
            }
        }
    }
}
