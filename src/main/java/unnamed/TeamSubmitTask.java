/*
 * Submits the user's fifteen-player team to the API as an AsyncTask and reports the outcome on the
 * fragment. onPreExecute puts the UI into a loading state. doInBackground serializes the starting
 * and bench cells plus the active chip into JSON, posts it, and on success stores the returned
 * team and starts a sync. Results reach onPostExecute through the updated, httpCode and
 * responseBody fields, and an exception is signalled by leaving fragment.isLoading true.
 * onPostExecute then shows either a connection error dialog, or a success or failure snackbar with
 * an analytics event.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TeamSubmitTask extends AsyncTask<Void, Void, Void> {

    public final PickTeamFragment fragment;
    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    public boolean updated = false;
    public int httpCode;
    public String responseBody;

    @SuppressWarnings("deprecation")
    public TeamSubmitTask(PickTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreExecute() {
        PickTeamFragment fragment = this.fragment;
        fragment.setLoading(true);
        fragment.hideFabMenu();
        fragment.hideMenuItems();
        fragment.splitCells();
        // Drops any half-chosen swap so it does not survive the submission.
        fragment.pendingSwapCell = null;
        for (int i = 0; i < fragment.gridView.getChildCount(); i++) {
            PlayerCellView cell = (PlayerCellView) fragment.gridView.getChildAt(i);
            cell.applyRipple();
        }
    }

    @Override
    public final Void doInBackground(Void... params) {
        PickTeamFragment fragment = this.fragment;
        try {
            JSONArray jsonData = new JSONArray();
            // Positions 1 to 11 come from startingCells and 12 to 15 from benchCells at index i
            // minus 11; for example, i = 13 reads benchCells.get(2) with position 14. If there are
            // fewer than 11 starters or 4 bench cells, the exception is caught below and treated
            // as a connection error.
            for (int i = 0; i < 15; i++) {
                CellData cellData;
                if (i < 11) {
                    cellData = fragment.startingCells.get(i);
                } else {
                    cellData = fragment.benchCells.get(i - 11);
                }
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("element", cellData.elementId);
                jsonObj.put("position", i + 1);
                jsonObj.put("is_captain", cellData.isCaptain);
                jsonObj.put("is_vice_captain", cellData.isViceCaptain);
                jsonData.put(jsonObj);
            }
            JSONObject data = new JSONObject();
            data.put("picks", jsonData);
            // Only triple captain and bench boost put a chip value into the payload.
            if (fragment.activeChip == ChipInfo2.ChipName.TRIPLE_CAPTAIN) {
                data.put("chip", "3xc");
            } else if (fragment.activeChip == ChipInfo2.ChipName.BENCH_BOOST) {
                data.put("chip", "bboost");
            } else if (fragment.activeChip == ChipInfo2.ChipName.NONE) {
                data.put("chip", null);
            }
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), data.toString());
            AppDataStore store = AppDataStore.instance;
            // execute runs the call synchronously, which is why it sits on the background thread.
            retrofit2.Response<ResponseBody> response = store.getApiService().updateMyTeam(
                    store.getAccessToken(), store.getManagerId(), requestBody).execute();
            updated = response.isSuccessful();
            if (updated) {
                store.setMyTeam(response.body().string(), true);
                store.startSync(fragment.getHostActivity(), false);
            } else {
                httpCode = response.code();
                // A failed read of the error body only loses the detail; httpCode is already set
                // and the task still reports an update failure.
                try {
                    if (response.errorBody() != null) {
                        responseBody = response.errorBody().string();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            AppDataStore.instance.lastError = e;
            e.printStackTrace();
            // isLoading doubles as the failure flag that onPostExecute checks to choose the
            // connection error dialog.
            fragment.isLoading = true;
            return null;
        }
        // The cells are cleared only after a successful update, once the new team has been stored.
        if (updated) {
            fragment.startingCells.clear();
            fragment.benchCells.clear();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        PickTeamFragment fragment = this.fragment;
        AsyncTask<Integer, Void, Void> fetchTask = fragment.transfersTask;
        if (fetchTask != null) {
            // If the fragment's transfers task was cancelled, all UI work is skipped.
            if (fetchTask.isCancelled()) return;
        }
        if (fragment.isLoading) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.isLoading = false;
            // The dialog is made non-cancelable, so the user must use its button.
            AppDataStore.instance.createConnectionErrorDialog(fragment.getHostActivity(), new CloseClickListener((byte) 21))
                    .setCancelable(false);
        } else {
            fragment.setLoading(false);
            fragment.chipMenu.setVisibility(View.VISIBLE);
            fragment.teamFab.setVisibility(View.VISIBLE);
            fragment.showMenuItems();
            if (updated) {
                fragment.firstLoad = true;
                AppDataStore.instance.showSnackbarWithoutAction(
                        fragment.getHostActivity(), fragment.getString(R.string.team_message_update_success),
                        Snackbar.LENGTH_SHORT, false
                );
                fragment.parseChips();
                fragment.updateChipButtons();
                ActivityMain activity = (ActivityMain) fragment.getHostActivity();
                activity.invalidateOptionsMenu();
                AppDataStore.logAnalyticsEvent(null, "confirm_team");
            } else {
                Bundle extras = new Bundle();
                extras.putInt("http", httpCode);
                if (responseBody != null) {
                    try {
                        JSONObject errorsJson = new JSONObject(responseBody);
                        JSONArray detailsJson = errorsJson.optJSONArray(
                                !errorsJson.has("non_field_errors") ? "code" : "non_field_errors");
                        String code = null;
                        JSONObject errorJson = detailsJson != null ? detailsJson.optJSONObject(0) : null;
                        if (errorJson != null && errorJson.has("code")) {
                            code = errorJson.optString("code", null);
                        } else if (errorsJson.has("code") && !errorsJson.isNull("code")) {
                            code = errorsJson.optString("code", null);
                        }
                        if (code != null && !code.isEmpty()) {
                            // Keep the error code within 90 characters
                            extras.putString("code", code.length() > 90 ? code.substring(0, 90) : code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppDataStore.instance.showSnackbarWithoutAction(
                        fragment.getHostActivity(), fragment.getString(R.string.team_error_update),
                        Snackbar.LENGTH_LONG, true);
                // extras always carry the HTTP status and include code only when one was parsed.
                AppDataStore.logAnalyticsEvent(extras, "confirm_team_error");
                if (fragment.menuInfo != null) {
                    fragment.menuInfo.setVisible(true);
                }
            }
        }
    }
}
