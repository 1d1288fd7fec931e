/*
 * Runs a sign-in flow described by remote configuration and then changes the signed-in user's
 * given and family name, on a background thread between a progress dialog and a result message.
 * onPreExecute creates the progress dialog that onPostExecute dismisses, so the task has to go
 * through the normal AsyncTask lifecycle. doInBackground only writes the failed and
 * needsGuardianApproval flags. onPostExecute reads those flags to choose one of three outcomes and
 * then clears them. Cookies, connection id, interaction id and token live in one LoginData object
 * that is passed to every flow step and then to the account calls.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.LoginData;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public final class UpdateUsernameTask extends AsyncTask {
    public final ToolsFragment owner;
    /**
     * Set on a non-2xx response, a refused verification, a failed update or any exception;
     * onPostExecute reports it unless guardian approval applies, then resets it.
     */
    public boolean failed = false;
    /**
     * Set when a flow response asks for guardian approval; it takes precedence over failed in
     * onPostExecute.
     */
    public boolean needsGuardianApproval = false;
    public final String firstName, lastName;
    public final UserSettings credentials;
    /**
     * Assigned in onPreExecute, null until then.
     */
    public AppDialog progressDialog;
    public final AppDialog doneDialog;

    public UpdateUsernameTask(final ToolsFragment o, final String f, final String l, final UserSettings uci, final AppDialog d) {
        this.owner = o;
        this.firstName = f;
        this.lastName = l;
        this.credentials = uci;
        this.doneDialog = d;
    }

    /**
     * Always returns null, because the outcome travels only through the flags. Any exception, such
     * as a null response body or an interrupted wait, is caught at the end and turns into failed.
     */
    @Override public final Object doInBackground(Object[] params) {
        final UserSettings uci = this.credentials;
        final String l = this.lastName, f = this.firstName;
        final ToolsFragment o = this.owner;
        int i = 0;

        try {
            LoginData d = new LoginData();
            final String u = CredentialCodec.decode(uci.email), p = CredentialCodec.decode(uci.password);
            final String flw = AppDataStore.instance.getRemoteConfig().getString("usernameFlow");
            // An empty config is parsed as an empty object; optJSONArray then gives null,
            // flow.length() throws, and the outer catch records a failure.
            final JSONObject c = new JSONObject(TextUtils.isEmpty(flw) ? "{}" : flw);
            final JSONArray flow = c.optJSONArray("flow"), twoFaSteps = SpanFactory.selectLabels(flow, "twoFaSubmit");

            d.mClientId = c.optString("client_id");
            SpanFactory.startSpan("username");

            // Steps run in config order: a string names a login step, an object is posted to the
            // custom template endpoint, and any other value is skipped.
            for(; i < flow.length(); i++) {
                final Object step = flow.get(i);

                if(step instanceof String) {
                    SpanFactory.logEvent((String)step);

                    AppDataStore.instance.runLoginStep(d, (String)step);
                }
                else if(step instanceof JSONObject) {
                    final JSONObject s = (JSONObject)step;

                    // Object steps are skipped silently until an earlier step has produced an
                    // interaction id.
                    if (!TextUtils.isEmpty(d.mInteractionId)) {
                        final JSONObject prms = s.optJSONObject("parameters");
                        SpanFactory.logEvent(s.optString("id"));

                        // Only keys already present are overwritten, so a step without credential
                        // placeholders is sent exactly as configured; the parsed config object
                        // itself is changed.
                        if(prms != null) {
                            if (prms.has("username")) {
                                prms.put("username", u);
                            }

                            if (prms.has("password")) {
                                prms.put("password", p);
                            }
                        }

                        // an unparsable media type leaves the body without one
                        MediaType type = null;
                        try {
                            type = MediaType.Companion.get("application/json; charset=utf-8");
                        }
                        catch (final IllegalArgumentException x) {
                        }

                        final retrofit2.Response b = AppDataStore.instance.getAccountApi().postCustomHtmlTemplate(d.mCookies, d.mConnectionId, d.mInteractionId, d.mInteractionToken, RequestBody.create(s.toString(), type)).execute();
                        // Any non-2xx status stops the whole flow at once with failed set.
                        this.failed = !b.raw().isSuccessful();
                        SpanFactory.endSpan(b, twoFaSteps);

                        if (this.failed) {
                            return null;
                        }

                        final String si = ((ResponseBody) b.body()).string();
                        final JSONObject s1 = new JSONObject(si);
                        StartupLogger.getInstance().logEvent("flow_returned_id", s1.optString("id"));

                        d.mDvResponse = s1.optString("dvResponse");
                        // Interaction id and token keep their old values when the response leaves
                        // them out; cookies are always replaced from this response, and the
                        // connection id only when a non-empty one comes back.
                        d.mInteractionId = s1.optString("interactionId", d.mInteractionId);
                        d.mInteractionToken = s1.optString("interactionToken", d.mInteractionToken);
                        d.mCookies = AppUiUtils.extractCookies(b.raw());

                        final String t = s1.optString("connectionId");
                        if(!TextUtils.isEmpty(t)) {
                            d.mConnectionId = t;
                        }

                        // A non-empty dvResponse goes straight to the next step. An empty one
                        // stops the task for guardian approval, or opens a verification prompt
                        // when SpanFactory.isTwoFactor accepts the body; otherwise the flow
                        // continues.
                        if(TextUtils.isEmpty(d.mDvResponse)) {
                            if(!SpanFactory.isTwoFactor(si)) {
                                if(si != null && si.contains("Guardian Approval")) {
                                    this.needsGuardianApproval = true;
                                    return null;
                                }
                                continue;
                            }
                        }
                        else {
                            continue;
                        }

                        // wait for the user to answer the verification prompt on the UI thread
                        final CountDownLatch latch = new CountDownLatch(1);
                        final AtomicBoolean result = new AtomicBoolean(false);
                        // This thread waits until the latch reaches zero, so the UI-side runnable
                        // has to count it down once after storing the user's answer; the
                        // AtomicBoolean makes that answer visible across threads.
                        o.main.runOnUiThread(new DispatchingRunnable(this, d, result, latch, (byte)2));

                        try{
                            latch.await();
                        }
                        catch (final InterruptedException x) {
                            // Interruption is rethrown as IOException so that the outer catch
                            // records a failure.
                            throw new IOException(x);
                        }

                        this.failed = !result.get();

                        if(this.failed) {
                            return null;
                        }
                    }
                }
            }

            final AppDataStore a = AppDataStore.instance;
            // Uses whatever access token the flow left in LoginData.
            final retrofit2.Response b1 = a.getAccountApi().fetchUserInfo(d.mAccessToken).execute();
            final String userJson = ((ResponseBody) b1.body()).string();

            // For first name Ana and last name Lee, the body is
            // {"name":{"given":"Ana","family":"Lee"}}, sent for the user id read from the
            // user-info response.
            final JSONObject user = new JSONObject(userJson), n = new JSONObject(), n2 = new JSONObject();
            n2.put("given", f);
            n2.put("family", l);
            n.put("name", n2);

            MediaType type = null;
            try {
                type = MediaType.Companion.get("application/json; charset=utf-8");
            }
            catch (final IllegalArgumentException x) {
            }

            if(a.getAccountApi().updateUser(d.mAccessToken, d.mCompanyId, user.optString("id"), RequestBody.create(n.toString(), type)).execute().raw().isSuccessful()) {
                // Friend and team data are resynced only while chat status is active.
                if(ChatFragment.isStatusActive()) {
                    new FriendTeamSyncTask(false, false, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                // The local name joins first and last name with one space, for example Ana Lee,
                // and is written into the stored entry and into the saved account.
                a.playerName = f + " " + l;
                a.getEntry().put("player_first_name", f).put("player_last_name", l);
                a.setEntry(a.getEntry().toString(), true);

                final UserSettings account = a.findAccount(o.main, "");
                account.userName = a.getPlayerName();

                a.saveAccount(account);
            }
            else {
                this.failed = true;
            }
        }
        catch (final Exception x) {
            x.printStackTrace();
            this.failed = true;
        }

        return null;
    }

    @Override public final void onPostExecute(final Object r0) {
        // Dismissed before any outcome is shown.
        this.progressDialog.dismiss();

        final ToolsFragment o = this.owner;
        // Guardian approval wins over failure, and each flag is cleared once it has been reported.
        if(this.needsGuardianApproval) {
            this.needsGuardianApproval = false;
            AppDataStore.instance.showSnackbarWithoutAction(o.main, o.getString(R.string.account_message_guardian_approval), 0, true);
        }
        else if(this.failed) {
            this.failed = false;
            AppDataStore a = AppDataStore.instance;
            a.createConnectionErrorDialog(o.main, null);
            a.showSnackbarWithoutAction(o.main, o.getString(R.string.tools_error_update_username), -1, true);
        }
        else {
            AppDataStore.instance.showSnackbarWithoutAction(o.main, o.getString(R.string.tools_message_username_updated), -1, false);
            o.updateTitleText();
            o.main.invalidateOptionsMenu();
            // The name dialog closes only on success.
            this.doneDialog.dismiss();

            AppDataStore.logAnalyticsEvent(null, "update_user_name");
        }
    }

    @Override public final void onPreExecute() {
        this.progressDialog = AppDataStore.showProgressDialog(this.owner.main, R.string.progress_updating_username);
    }
}
