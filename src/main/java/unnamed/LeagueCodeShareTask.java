/*
 * Fetches a league's join code on a background thread, then either keeps the code or shares it.
 * onPreExecute shows a progress dialog. doInBackground calls the API with the stored access token
 * and records any failure in failed. onPostExecute runs on the main thread: it dismisses the
 * dialog, reports a failure in a snackbar and, in code-only mode, opens the create/join league
 * screen. With shareCodeOnly set, the code goes to AppDataStore.currentScreen; otherwise a share
 * message is built and passed to a chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public final class LeagueCodeShareTask extends AsyncTask<Void, Void, Void> {
    public AppDialog dialog;
    public boolean failed = false;
    /**
     * Weak reference, so the task does not keep the activity alive. Every use calls get() again
     * and casts the result to ActivityMain.
     */
    public final WeakReference activityRef;
    public final String leagueId;
    public final String mode;
    public final String leagueName;
    public final boolean shareCodeOnly;

    public LeagueCodeShareTask(WeakReference activityRef, String leagueId, String mode, String leagueName, boolean shareCodeOnly) {
        this.activityRef = activityRef;
        this.leagueId = leagueId;
        this.mode = mode;
        this.leagueName = leagueName;
        this.shareCodeOnly = shareCodeOnly;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        String message;
        try {
            AppDataStore appDataStore = AppDataStore.instance;
            // The Retrofit call runs synchronously here, which is allowed because doInBackground
            // is off the main thread.
            Response<ResponseBody> response = appDataStore.getApiService().getLeagueCode(appDataStore.getAccessToken(), this.leagueId).execute();
            // The status is checked before the body is parsed.
            if (!response.isSuccessful()) {
                this.failed = true;
                return null;
            }
            // The body is read once as a string. org.json's optString returns an empty string when
            // "code" is missing, so such a response still counts as a success.
            JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
            String code = json.optString("code");
            if (!response.isSuccessful()) {
                this.failed = true;
            } else {
                if (this.shareCodeOnly) {
                    appDataStore.currentScreen = code;
                } else {
                    // Only the exact string "h2h" picks the head-to-head label; any other mode,
                    // including a different letter case, gets the classic label.
                    if (this.mode.equals("h2h")) {
                        // If the activity has been collected, get() returns null and the call
                        // throws; the catch below turns that into a failure.
                        String name = ((ActivityMain) this.activityRef.get()).getString(R.string.fixtures_tab_head_to_head);
                        // share_league_message gets five arguments in this order: league type
                        // label, league name, link prefix, code and the join-league string.
                        message = ((ActivityMain) this.activityRef.get()).getString(R.string.share_league_message, name, this.leagueName, "\nhttps://app.example/", code, ((ActivityMain) this.activityRef.get()).getString(R.string.url_join_league));
                    } else {
                        String typeLabel = ((ActivityMain) this.activityRef.get()).getString(R.string.common_label_classic);
                        message = ((ActivityMain) this.activityRef.get()).getString(R.string.share_league_message, typeLabel, this.leagueName, "\nhttps://app.example/", code, ((ActivityMain) this.activityRef.get()).getString(R.string.url_join_league));
                    }
                    // The text goes into an ACTION_SEND intent wrapped in a chooser titled with
                    // the invite string, so the user picks the app that receives it.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.setType("text/plain");
                    ((ActivityMain) this.activityRef.get()).startActivity(Intent.createChooser(intent, ((ActivityMain) this.activityRef.get()).getString(R.string.menu_invite)));
                    // The analytics event fires only after the chooser has started, never when the
                    // code is only stored.
                    AppDataStore.logAnalyticsEvent(null, "standings_invite");
                }
            }
        } catch (Exception e) {
            // Every exception is printed and reported as a failed fetch.
            e.printStackTrace();
            this.failed = true;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // dialog is set by now, because AsyncTask runs onPreExecute before doInBackground.
        this.dialog.dismiss();
        if (this.failed) {
            // The flag is reset once the error has been shown.
            this.failed = false;
            AppDataStore.instance.showSnackbarWithoutAction((Context) this.activityRef.get(), ((ActivityMain) this.activityRef.get()).getString(R.string.league_error_get_code), 0, true);
        }
        // The create/join screen opens in code-only mode whether the fetch succeeded or failed.
        if (this.shareCodeOnly) {
            ((ActivityMain) this.activityRef.get()).openCreateJoinLeague();
        }
    }

    @Override
    public final void onPreExecute() {
        // The dialog is shown before the background work starts and stays up until onPostExecute
        // dismisses it.
        this.dialog = AppDataStore.showProgressDialog((Activity) this.activityRef.get(), 0);
    }
}
