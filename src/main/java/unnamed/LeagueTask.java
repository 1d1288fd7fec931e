/*
 * Runs a league request in the background and updates the UI afterwards, in a mode fixed by the
 * constructor. Mode 0 drives the create/join view: onPreExecute shows a progress dialog,
 * doInBackground posts a JSON body to joinLeague, and onPostExecute shows the server's message, a
 * success snackbar or a generic error. Mode 1 drives the league list: it shows a loading
 * indicator, calls renewLeague or updateLeagueRenewable, and removes the list entry on success.
 * AsyncTask runs these three steps in order, and the failed and message fields carry the outcome
 * to onPostExecute.
 */
package unnamed;

import static unnamed.AppDataStore.instance;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import org.json.JSONObject;

public final class LeagueTask extends AsyncTask<Void, Object, Void> {
    /**
     * 0 for the join view and 1 for the list view; each switch sends any value other than 0 to the
     * list branch.
     */
    public final byte mode;
    public final FrameLayout target;
    /**
     * Set on the background thread and reset in onPostExecute on the paths that report a generic
     * error.
     */
    public boolean failed = false;
    /**
     * In mode 0 it starts empty and may receive the server's error text; in mode 1 it is the
     * second argument of the API call.
     */
    public String message;
    public final boolean renew;
    /**
     * Holds the progress AppDialog in mode 0 (set in onPreExecute) or the list entry View in mode
     * 1; onPostExecute casts it back to the type its mode uses.
     */
    public KeyEvent.Callback dialog;

    /** Joins the league of the type chosen in the view. */
    public LeagueTask(CreateJoinLeagueView target) {
        super();
        mode = 0;
        this.target = target;
        message = "";
        renew = false;
    }

    /** Joins the league whose code is kept in the stored JSON. */
    public LeagueTask(CreateJoinLeagueView target, int ignored) {
        // The int argument only selects this overload and is never read.
        super();
        mode = 0;
        this.target = target;
        message = "";
        // renew = true makes doInBackground take the code from the stored misc JSON instead of
        // from the view.
        renew = true;
    }

    /** Deletes or renews a league in the list view. */
    public LeagueTask(LeagueViewState target, String message, boolean renew,
               View listEntry) {
        super();
        mode = 1;
        this.target = target;
        this.message = message;
        this.renew = renew;
        dialog = listEntry;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                ActivityMain activity1 = ((CreateJoinLeagueView) target).activity;
                AppUiUtils.hideKeyboardIfShown(activity1);
                dialog = AppDataStore.showProgressDialog(activity1, R.string.progress_joining_league);
                break;
            }
            default: {
                LeagueViewState target = (LeagueViewState) this.target;
                // Hidden while the request runs; onPostExecute shows the renewal controls again
                // whatever the outcome.
                target.renewalHolder.setVisibility(View.GONE);
                target.loadingIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final Void doInBackground(Void... nothing) {
        switch (mode) {
            case 0: {
                CreateJoinLeagueView target =
                        (CreateJoinLeagueView) this.target;
                try {
                    JSONObject payload = new JSONObject();
                    // There are three payload choices. renew sends the stored code, a league named
                    // private sends the code typed in the input, and any other league sends
                    // leaguePassword under the key scoring.
                    if (renew) {
                        payload.put("code", instance.getMiscJson().
                                optString("code"));
                    } else if (target.leagueName.equals("private")) {
                        payload.put("code",
                                target.nameInputEdit.getText().toString());
                    } else {
                        payload.put("scoring", target.leaguePassword);
                    }
                    MediaType type = null;
                    // If the media type string fails to parse, type stays null and the body is
                    // created without a content type.
                    try {
                        type = MediaType.Companion.get("application/json; charset=utf-8");
                    } catch (IllegalArgumentException ignored) {
                    }
                    RequestBody body = RequestBody.create(type, payload.toString());
                    Response<ResponseBody> response
                            = instance.getApiService().joinLeague(instance.getAccessToken(),
                            target.leagueName, body).execute();
                    // Any non-success status marks a failure, even when there is no error body to
                    // read.
                    if (!response.isSuccessful()) {
                        failed = true;
                        ResponseBody error
                                = response.errorBody();
                        if (error != null) {
                            // Read once into a local so that the catch below can fall back to the
                            // raw text.
                            String errorMessage = error.string();
                            try {
                                JSONObject errorBody = new JSONObject(errorMessage);
                                // Takes the first message from the non_field_errors array if that
                                // key exists, otherwise from code; for example,
                                // {"code":[{"message":"Bad code"}]} yields Bad code. A missing
                                // array makes optJSONArray return null, and the resulting
                                // exception is caught below.
                                this.message = errorBody.optJSONArray(!errorBody
                                          .has("non_field_errors")
                                        ? "code" : "non_field_errors").
                                        optJSONObject(0).optString("message");
                            } catch (Exception exception) {
                                // The body is not the expected JSON: show it as it is.
                                failed = true;
                                exception.printStackTrace();
                                this.message = errorMessage;
                            }
                            Object formatCache = AppUiUtils.formatCache;
                        }
                    }
                } catch (Exception exception) {
                    // Remember the error on the app data store.
                    instance.lastError = exception;
                    exception.printStackTrace();
                    failed = true;
                }
                break;
            }
            default: {
                String message = this.message;
                try {
                    // The list constructor's renew flag picks the call; both calls send the access
                    // token and message.
                    Call<Void> apiCall = renew
                            ? instance.getApiService().renewLeague(instance
                            .getAccessToken(), message)
                            : instance.getApiService().updateLeagueRenewable(
                            instance.getAccessToken(), message);
                    Response<Void> responseResource = apiCall.execute();
                    if (!responseResource.isSuccessful()) {
                        failed = true;
                    }
                } catch (Exception e) {
                    // Remember the error on the app data store.
                    instance.lastError = e;
                    failed = true;
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        switch (mode) {
            case 0: {
                instance.currentScreen = "";
                CreateJoinLeagueView target =
                        (CreateJoinLeagueView) this.target;
                ActivityMain activity = target.activity;
                // All UI updates are skipped when the view's joinTask has been cancelled; a null
                // joinTask counts as not cancelled.
                if (target.joinTask == null || !target.joinTask.isCancelled()) {
                    AppDialog dialog = (AppDialog) this.dialog;
                    dialog.dismiss();
                    // A non-empty server message takes priority and is shown under the input, even
                    // though failed is also true. Success needs both an empty message and no
                    // failure. A failure without a message falls through to the generic snackbar.
                    if (!TextUtils.isEmpty(message)) {
                        target.nameInputLayout.setError(message);
                    } else if (!failed) {
                        AppDataStore.logAnalyticsEvent(null,
                                "league_joined");
                        instance.showSnackbarWithoutAction(activity,
                                activity.getString(R.string.league_join_success),
                                0, false);
                        LeagueState.needsRefresh = true;
                        activity.closeCreateJoinLeague();
                    } else {
                        failed = false;
                        instance.showSnackbarWithoutAction(activity,
                                activity.getString(R.string.league_error_join_format,
                                        message),
                                0, true);
                    }
                }
                break;
            }
            default: {
                LeagueViewState target = (LeagueViewState) this.target;
                View container = target.loadingIndicator;
                ViewGroup leagueList =
                        target.availableLeaguesHolder;
                ActivityMain activity =
                        target.activity;
                container.setVisibility(View.GONE);
                target.renewalHolder.setVisibility(View.VISIBLE);
                if (failed) {
                    failed = false;
                    // On failure the entry stays in the list.
                    instance.createConnectionErrorDialog(activity, null);
                } else {
                    // In this mode dialog holds the entry view, so a success removes that entry
                    // from the list.
                    leagueList.removeView((View) dialog);
                    if (renew) {
                        // Only a renewal sets needsRefresh; a deletion just shows its snackbar.
                        LeagueState.needsRefresh = true;
                        instance.showSnackbarWithoutAction(activity,
                                activity.getString(R.string.league_renew_success),
                                0, false);
                    } else {
                        instance.showSnackbarWithoutAction(activity,
                                activity.getString(R.string.league_delete_success),
                                0, false);
                    }
                    // Once the last entry is gone, both the renew screen and the create/join
                    // screen are closed.
                    if (leagueList.getChildCount() == 0) {
                        activity.closeLeagueRenew(false);
                        activity.closeCreateJoinLeague();
                    }
                }
            }
        }
    }
}
