/*
 * Runs one network step on a worker thread and hands the result back through shared state. run
 * builds the JSON step, posts it with the session cookies and ids from the activity's loginData,
 * and stores either the retrofit response in responseRef or the exception in errorRef. It then
 * posts report to the handler, which dismisses the progress dialog and turns whichever reference
 * was filled into the next layout or a snackbar. Both references are read only after that post, so
 * their writes in run come before report sees them.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.R;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts a step of the register flow off the main thread, then reports on the main thread. 0: the
 * registration form (the "registerSubmit" step of the remote "registerFlow", with the form's
 * values put into the parameters it has); on success the verification-code layout shows. 1: asks
 * for the code again (the resend request); on success a confirmation shows. Failures show the
 * server's message, or the generic error.
 */
public final class RegisterSubmitTask implements Runnable {
    public final ActivityRegister activity;
    /**
     * Holds the retrofit response once the post returns; it stays null when anything before that
     * throws, and report reads that as a failed request.
     */
    public final AtomicReference responseRef;
    /**
     * Holds the exception caught in run, which goes to the error record when no response came.
     */
    public final AtomicReference errorRef;
    public final Handler handler;
    public final AppDialog progressDialog;
    public final byte kind;

    public RegisterSubmitTask(ActivityRegister activity, AtomicReference responseRef, AtomicReference errorRef, Handler handler, AppDialog progressDialog, byte kind) {
        this.activity = activity;
        this.responseRef = responseRef;
        this.errorRef = errorRef;
        this.handler = handler;
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ActivityRegister activity = this.activity;
        try {
            JSONObject step;
            // Any kind other than 0 takes the resend branch below.
            if (this.kind == 0) {
                SpanFactory.startSpan("register");
                String config = AppDataStore.instance.getRemoteConfig().getString("registerFlow");
                JSONArray flow = new JSONObject(TextUtils.isEmpty(config) ? "{}" : config).optJSONArray("flow");
                step = null;
                // Every flow entry is checked without stopping, so when several have the id
                // "registerSubmit" the last one is used; a missing or empty config parses as "{}",
                // leaves flow null and ends in the exception below.
                for (int i = 0; flow != null && i < flow.length(); i++) {
                    Object entry = flow.get(i);
                    if (entry instanceof JSONObject && "registerSubmit".equals(((JSONObject) entry).optString("id"))) {
                        step = (JSONObject) entry;
                    }
                }
                if (step == null) {
                    throw new Exception("no registerSubmit step in registerFlow");
                }
                JSONObject parameters = step.optJSONObject("parameters");
                // Only keys the configured step already lists are filled (see putIfPresent), so
                // the remote config decides which form values are sent.
                if (parameters != null) {
                    // The form's fields in layout order: editText1 (firstNameInput) is the first
                    // name, editText2 (lastNameInput) the last name and editText3 (emailInput) the
                    // email carried over from the first step, as RegisterClickListener's checks
                    // and ActionRunnable2 use them; the country is the id of the one picked.
                    putIfPresent(parameters, "email", activity.emailInput.getText().toString());
                    putIfPresent(parameters, "firstName", activity.firstNameInput.getText().toString());
                    putIfPresent(parameters, "lastName", activity.lastNameInput.getText().toString());
                    putIfPresent(parameters, "password", activity.passwordInput.getText().toString());
                    putIfPresent(parameters, "country", activity.pendingUrl);
                }
            } else {
                step = ActivityRegister.buildResendRequest();
            }
            SpanFactory.logEvent(step.optString("id"));
            RequestBody body = RequestBody.create(step.toString(), MediaType.Companion.get("application/json; charset=utf-8"));
            // execute() blocks this worker thread until the account service answers.
            retrofit2.Response response = AppDataStore.instance.getAccountApi().postCustomHtmlTemplate(activity.loginData.mCookies,
                    activity.loginData.mConnectionId, activity.loginData.mInteractionId,
                    activity.loginData.mInteractionToken, body).execute();
            this.responseRef.set(response);
            // Runs after the response is stored, so a throw here still leaves report a response to
            // show.
            SpanFactory.endSpan(response, null);
        } catch (Exception e) {
            e.printStackTrace();
            this.errorRef.set(e);
        }
        // Posted on both the success and the failure path, so the progress dialog is dismissed
        // either way.
        this.handler.post(this::report);
    }

    /**
     * Overwrites a value only when the key exists; a missing key adds nothing, so the request
     * keeps the shape the config gave it.
     */
    private static void putIfPresent(JSONObject parameters, String key, String value) throws Exception {
        if (parameters.has(key)) {
            parameters.put(key, value);
        }
    }

    private void report() {
        ActivityRegister activity = this.activity;
        // Dismissed before the lifecycle check, so the dialog closes even when the screen is going
        // away and nothing else is shown.
        this.progressDialog.dismiss();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        retrofit2.Response response = (retrofit2.Response) this.responseRef.get();
        // No response means run threw before the post returned; the stored exception goes to the
        // error record and the user sees the null-response text.
        if (response == null) {
            SpanFactory.recordError("no response", (Throwable) this.errorRef.get());
            AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.reset_error_response_null), -1, true);
            return;
        }
        if (response.isSuccessful()) {
            if (this.kind == 0) {
                activity.registrationLayout.setVisibility(View.GONE);
                activity.loadViewAnim(activity.verificationCodeLayout);
            } else {
                AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.common_success), -1, false);
            }
            return;
        }
        // The generic text stays unless the error body is JSON with a "message" field; a body that
        // is not JSON throws in the parse, is recorded, and the generic text is shown. Example: a
        // body of {"message":"Email taken"} shows "Email taken".
        String message = activity.getString(R.string.common_error_generic);
        try {
            if (response.errorBody() != null) {
                String error = response.errorBody().string();
                SpanFactory.recordHttpError(response.code(), error);
                message = new JSONObject(error).optString("message", message);
            } else {
                SpanFactory.recordError("http " + response.code() + " with no error body", null);
            }
        } catch (Exception e) {
            SpanFactory.recordError("unreadable error body", e);
        }
        AppDataStore.instance.showSnackbarWithoutAction(activity, message, -1, true);
    }
}
