/*
 * Runs a network job in the background, and its mode is chosen by which constructor is used. Kind
 * 0 fetches a team or a league so that onPostExecute can save it as a favourite and show a
 * snackbar. Kind 1 does one of two things: it posts a two-factor or verify request using the
 * LoginData session fields and updates them from the reply, or, when there is no LoginData, it
 * logs in. onPreExecute shows a progress dialog, which onPostExecute dismisses. The failed field
 * carries the outcome between the two threads, and SliderCallback receives the final Boolean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.LoginData;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class FavouriteTask extends AsyncTask {
    /**
     * Weak so the task does not keep the activity alive; get() may return null by the time any
     * phase runs.
     */
    public final WeakReference activityRef;
    public final String leagueId;
    // 0 adds a favourite team or league, 1 submits a two-factor passcode or logs in
    public final byte kind;
    // For kind 1 this holds whether the request succeeded
    public boolean failed;
    /**
     * LoginData for kind 1, where null selects the login path; the league type for the league
     * constructor; "" for the team constructor.
     */
    public final Object payload;
    public final String teamId;
    /**
     * Assigned in onPreExecute and dismissed in onPostExecute, so it relies on AsyncTask running
     * onPreExecute first.
     */
    public AppDialog progressDialog;
    public final SliderCallback callback;

    /**
     * For kind 1, a non-empty leagueId is sent as the passcode and teamId feeds the verify
     * request. When loginData is null, both go to performLogin instead. failed starts false.
     */
    public FavouriteTask(final Activity activity, final String teamId, final String leagueId, final LoginData loginData, final SliderCallback callback) {
        this.kind = 1;
        this.activityRef = new WeakReference<>(activity);
        this.teamId = teamId;
        this.leagueId = leagueId;
        this.callback = callback;
        this.payload = loginData;
    }

    public FavouriteTask(final WeakReference weakReference, final String teamId, final SliderCallback callback) {
        this.kind = 0;
        this.failed = false;
        this.activityRef = weakReference;
        this.teamId = teamId;
        this.leagueId = "";
        this.payload = "";
        this.callback = callback;
    }

    /**
     * A leagueType of "h2h" selects head-to-head standings; any other non-null value selects
     * classic standings.
     */
    public FavouriteTask(final WeakReference weakReference, final String leagueId, final String leagueType, final SliderCallback callback) {
        this.kind = 0;
        this.failed = false;
        this.activityRef = weakReference;
        this.teamId = "";
        this.leagueId = leagueId;
        this.payload = leagueType;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(final Object[] params) {
        // Stays null when any step throws, and failed then tells onPostExecute not to read it.
        JSONObject result = null;
        final byte kind = this.kind;
        final Object payload = this.payload;
        final String leagueId = this.leagueId;
        final String teamId = this.teamId;
        switch (kind) {
            case 0:
                try {
                    // A non-empty teamId means a team lookup. Otherwise the league branch runs,
                    // casting payload to String.
                    if (!TextUtils.isEmpty(teamId)) {
                        final AppDataStore instance = AppDataStore.instance;
                        final retrofit2.Response response = instance.getApiService().getMyTeam(instance.getAccessToken(), teamId).execute();
                        // Retrofit gives a null body for an unsuccessful response, so string()
                        // throws and the catch below marks the task failed.
                        result = new JSONObject(((ResponseBody) response.body()).string());
                    } else {
                        final AppDataStore instance2 = AppDataStore.instance;
                        final retrofit2.Call<ResponseBody> call;
                        if (((String) payload).equals("h2h")) {
                            call = instance2.getApiService().getH2hStandings(instance2.getAccessToken(), leagueId, 1, 1);
                        } else {
                            call = instance2.getApiService().getClassicLeagueStandings(instance2.getAccessToken(), this.leagueId, 1, 1, 1);
                        }
                        final retrofit2.Response response2 = call.execute();
                        result = new JSONObject(((ResponseBody) response2.body()).string());
                    }
                } catch (Exception e) {
                    AppDataStore.instance.lastError = e;
                    e.printStackTrace();
                    // With failed set, onPostExecute reports false without reading the null
                    // result.
                    this.failed = true;
                }
                return result;
            default:
                try {
                    if (payload != null) {
                        JSONObject requestJson;
                        // Precedence: a passcode in leagueId wins, then teamId, then nothing.
                        if (!TextUtils.isEmpty(leagueId)) {
                            final String string = AppDataStore.instance.getRemoteConfig().getString("twoFaSubmit");
                            // If the remote config value is empty, "{}" has no "parameters"
                            // object. optJSONObject then returns null, the put throws, and the
                            // catch turns the outcome into false.
                            requestJson = TextUtils.isEmpty(string) ? new JSONObject("{}") : new JSONObject(string);
                            requestJson.optJSONObject("parameters").put("passcode", leagueId);
                        } else if (!TextUtils.isEmpty(teamId)) {
                            requestJson = ActivityRegister.buildVerifyRequest(teamId);
                        } else {
                            // Neither id is set, so no request is sent and failed stays at its
                            // current value, which is false from construction.
                            requestJson = null;
                        }
                        if (requestJson != null) {
                            // The span opened here is closed with the response right after the
                            // post.
                            SpanFactory.startSpan("two_fa");
                            SpanFactory.logEvent(requestJson.optString("id"));
                            // An unparsable media type leaves the body without a content type
                            MediaType mediaType = null;
                            try {
                                mediaType = MediaType.Companion.get("application/json; charset=utf-8");
                            } catch (IllegalArgumentException ignored) {
                            }
                            final RequestBody create = RequestBody.create(requestJson.toString(), mediaType);
                            final AppDataStore instance3 = AppDataStore.instance;
                            final LoginData loginData = (LoginData) payload;
                            final retrofit2.Response response3 = instance3.getAccountApi().postCustomHtmlTemplate(loginData.mCookies, loginData.mConnectionId, loginData.mInteractionId, loginData.mInteractionToken, create).execute();
                            // Here true means the HTTP call succeeded, and onPostExecute passes
                            // that value straight to the callback.
                            this.failed = response3.isSuccessful();
                            SpanFactory.endSpan(response3, null);
                            // The session state in LoginData changes only on success, so a
                            // rejected passcode leaves the earlier ids and cookies in place for a
                            // retry.
                            if (this.failed) {
                                final String string2 = ((ResponseBody) response3.body()).string();
                                final JSONObject responseJson = new JSONObject(string2);
                                SpanFactory.logEvent(responseJson.optString("id"));
                                loginData.mDvResponse = responseJson.optString("dvResponse");
                                // Missing interaction fields fall back to the current values
                                // rather than becoming "".
                                final String optString = responseJson.optString("interactionId", loginData.mInteractionId);
                                loginData.mInteractionId = optString;
                                final String optString2 = responseJson.optString("interactionToken", loginData.mInteractionToken);
                                loginData.mInteractionToken = optString2;
                                loginData.mCookies = AppUiUtils.extractCookies(response3.raw());
                                final String optString3 = responseJson.optString("connectionId");
                                // An empty connectionId in the reply keeps the previous one.
                                if (!TextUtils.isEmpty(optString3)) {
                                    loginData.mConnectionId = optString3;
                                }
                            }
                        }
                    } else {
                        final AppDataStore instance4 = AppDataStore.instance;
                        // The activity may already be gone; whatever get() returns, including
                        // null, is passed on.
                        instance4.performLogin((Context) this.activityRef.get(), teamId, leagueId);
                        // Login counts as successful only if an access token is present
                        // afterwards.
                        this.failed = !TextUtils.isEmpty(instance4.getAccessToken());
                    }
                } catch (Exception e) {
                    AppDataStore.instance.lastError = e;
                    e.printStackTrace();
                    // Any exception in kind 1 reports false, including a failure after a
                    // successful post while parsing the reply.
                    this.failed = false;
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(final Object o) {
        final byte kind = this.kind;
        final SliderCallback callback = this.callback;
        switch (kind) {
            case 0:
                final JSONObject jsonObject = (JSONObject) o;
                final String teamId = this.teamId;
                // Dismissed before the callback in every kind 0 outcome.
                this.progressDialog.dismiss();
                if (this.failed) {
                    this.failed = false;
                    callback.onValue(Boolean.valueOf(false));
                } else {
                    try {
                        // Reaching here means doInBackground parsed a reply, so jsonObject is
                        // non-null. optString gives "" for missing fields, so a reply with no
                        // player names saves " " as the manager name.
                        if (!TextUtils.isEmpty(teamId)) {
                            final AppDataStore instance = AppDataStore.instance;
                            instance.saveFavouriteTeam(teamId, jsonObject.optString("name"), jsonObject.optString("player_first_name") + " " + jsonObject.optString("player_last_name"));
                            // If the activity is gone, the snackbar is skipped and the saved team
                            // is still reported as added.
                            final Activity activity = (Activity) this.activityRef.get();
                            if (activity != null) {
                                instance.showSnackbarWithoutAction(activity, activity.getString(R.string.favourite_team_added), -1, false);
                            }
                        } else {
                            final AppDataStore instance2 = AppDataStore.instance;
                            // A reply without a "league" object throws at optString, and the catch
                            // reports false. The activity is dereferenced here without a null
                            // check, so a gone activity throws after the league is saved and the
                            // callback also gets false.
                            instance2.saveFavouriteLeague(this.leagueId, (String) this.payload, jsonObject.optJSONObject("league").optString("name"));
                            instance2.showSnackbarWithoutAction((Context) this.activityRef.get(), ((Activity) this.activityRef.get()).getString(R.string.favourite_league_added), -1, false);
                        }
                        callback.onValue(Boolean.valueOf(true));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        callback.onValue(Boolean.valueOf(false));
                    }
                }
                break;
            default:
                this.progressDialog.dismiss();
                // For kind 1 the flag already means success, so it is passed unchanged.
                callback.onValue(this.failed);
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        final byte kind = this.kind;
        final WeakReference activityRef = this.activityRef;
        switch (kind) {
            case 0:
                // Both kinds open the same dialog; a null activity is passed through as is.
                this.progressDialog = AppDataStore.showProgressDialog((Activity) activityRef.get(), 0);
                break;
            default:
                this.progressDialog = AppDataStore.showProgressDialog((Activity) activityRef.get(), 0);
                break;
        }
    }
}
