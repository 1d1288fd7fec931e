/*
 * Posts the prepared JSON body to the create-league call off the main thread, between a progress
 * dialog opened in onPreExecute and closed in onPostExecute. doInBackground only records the
 * outcome in failed and message, and onPostExecute picks what the user sees from them. The task
 * must be started through execute so that the dialog exists before onPostExecute dismisses it.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import org.json.JSONObject;

/**
 * Creates a league from the create page of the create/join view: a classic league (scoring "c")
 * or a head-to-head league (scoring "h") with its knockout rounds and size. On success the view
 * closes and leagues are loaded again; a server message goes to the name field.
 */
public final class LeagueCreateTask extends AsyncTask<Void, Void, Void> {
    public final CreateJoinLeagueView target;
    public final JSONObject body;
    public final String scoring;
    /**
     * Both are set on the background thread and read only in onPostExecute; a non-empty message
     * wins over failed.
     */
    public boolean failed = false;
    public String message = "";
    public AppDialog dialog;

    public LeagueCreateTask(CreateJoinLeagueView target, JSONObject body, String scoring) {
        this.target = target;
        this.body = body;
        this.scoring = scoring;
    }

    @Override
    public final void onPreExecute() {
        ActivityMain activity = this.target.activity;
        AppUiUtils.hideKeyboardIfShown(activity);
        // Kept so onPostExecute can dismiss the same dialog.
        this.dialog = AppDataStore.showProgressDialog(activity, 0);
    }

    @Override
    public final Void doInBackground(Void... nothing) {
        AppDataStore instance = AppDataStore.instance;
        try {
            RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), this.body.toString());
            // Scoring "h" selects the "h2h" path segment, and any other value selects "classic".
            Response<Void> response = instance.getApiService().createLeague(instance.getAccessToken(),
                    "h".equals(this.scoring) ? "h2h" : "classic", requestBody).execute();
            if (!response.isSuccessful()) {
                this.failed = true;
                ResponseBody error = response.errorBody();
                if (error != null) {
                    // The error body is read once into a string, so the catch below can still show
                    // the raw text.
                    String errorText = error.string();
                    // The first message under "non_field_errors" or "name" is shown; any other
                    // body is shown as it is.
                    try {
                        JSONObject errorBody = new JSONObject(errorText);
                        this.message = errorBody.optJSONArray(errorBody.has("non_field_errors") ? "non_field_errors" : "name")
                                .optJSONObject(0).optString("message");
                    } catch (Exception exception) {
                        this.message = errorText;
                    }
                }
            }
        } catch (Exception exception) {
            // A thrown call leaves message empty, so onPostExecute reports this as a connection
            // error and not on the name field.
            instance.lastError = exception;
            exception.printStackTrace();
            this.failed = true;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        CreateJoinLeagueView target = this.target;
        if (target.createTask != null && target.createTask.isCancelled()) {
            return;
        }
        this.dialog.dismiss();
        ActivityMain activity = target.activity;
        AppDataStore instance = AppDataStore.instance;
        // For example, a rejected request whose body has a "non_field_errors" message shows it
        // under the name, while a network exception with failed true and message "" opens the
        // connection error dialog.
        if (!TextUtils.isEmpty(this.message)) {
            target.passwordLayout.setError(this.message);
        } else if (this.failed) {
            instance.createConnectionErrorDialog(activity, null);
        } else {
            AppDataStore.logAnalyticsEvent(null, "league_created");
            instance.showSnackbarWithoutAction(activity, activity.getString(R.string.league_create_success), 0, false);
            LeagueState.needsRefresh = true;
            activity.closeCreateJoinLeague();
        }
    }
}
