/*
 * Checks the screen's input on the main thread, then runs part of the remote reset flow on a
 * single-use worker thread and reports back through a main-looper handler. One loop serves both
 * steps: the email step runs the flow from its start and stops before the first step whose
 * parameters hold "password", while the password step skips everything before that step and runs
 * it and the rest. Only the answer of the last posted object step reaches done, which then shows
 * the password layout, finishes the activity or sets an error on inputLayout.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityResetPass;
import com.melvaria.ffm2.R;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The two steps of the password reset. 0 submits the email: the reset flow of the remote config
 * ("resetFlow") runs up to the step that asks for the new password, then the password layout
 * shows. 1 submits the new password (checked and confirmed) to the rest of that flow; on success
 * the screen closes. Steps run like the register flow: text entries are login steps, objects are
 * posted to the account service with the email or password filled in.
 */
public final class ResetPassClickListener implements View.OnClickListener {
    public final ActivityResetPass activity;
    public final TextInputLayout inputLayout;
    public final byte kind;

    public ResetPassClickListener(ActivityResetPass activity, TextInputLayout inputLayout, byte kind) {
        this.activity = activity;
        this.inputLayout = inputLayout;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityResetPass activity = this.activity;
        AppUiUtils.clearError(this.inputLayout);
        switch (this.kind) {
            case 0: {
                String email = activity.emailInput.getText().toString().trim().replace(" ", "").toLowerCase(Locale.ROOT);
                // Written back so the password step, which reads emailInput again, sends the same
                // normalized address.
                activity.emailInput.setText(email);
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    this.inputLayout.setError(activity.getString(R.string.register_error_invalid_email));
                    return;
                }
                run(email, null);
                return;
            }
            default: {
                // The confirm field's old error is cleared here because only inputLayout was
                // cleared above.
                AppUiUtils.clearError(activity.confirmLayout);
                String password = activity.newPasswordInput.getText().toString();
                // A password rejected by validatePassword ends the click here, with no request
                // made.
                if (!AppUiUtils.validatePassword(activity, password, this.inputLayout)) {
                    return;
                }
                if (!password.equals(activity.confirmPasswordInput.getText().toString())) {
                    activity.confirmLayout.setError(activity.getString(R.string.register_error_password_mismatch));
                    return;
                }
                run(activity.emailInput.getText().toString(), password);
                return;
            }
        }
    }

    private void run(String email, String password) {
        ActivityResetPass activity = this.activity;
        AppUiUtils.hideKeyboardIfShown(activity);
        AppDialog progressDialog = AppDataStore.showProgressDialog(activity, 0);
        Handler handler = new Handler(Looper.getMainLooper());
        // A fresh single-thread executor for each submit; the shutdown below lets the queued task
        // finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            retrofit2.Response last = null;
            Exception error = null;
            SpanFactory.startSpan("reset_password");
            try {
                String config = AppDataStore.instance.getRemoteConfig().getString("resetFlow");
                JSONObject object = new JSONObject(TextUtils.isEmpty(config) ? "{}" : config);
                JSONArray flow = object.optJSONArray("flow");
                // Set again from the config on every run, before any step uses loginData.
                activity.loginData.mClientId = object.optString("client_id");
                // The email step runs the flow up to the step that takes the password; the
                // password step runs the rest.
                boolean started = password == null;
                // started is true from the start for the email step and false for the password
                // step. Example flow ["a", {identify, email}, {setPassword, password}, "b"]: the
                // email step runs "a" and identify, then breaks at setPassword; the password step
                // skips "a" and identify, then runs setPassword and "b".
                for (int i = 0; flow != null && i < flow.length(); i++) {
                    Object step = flow.get(i);
                    boolean takesPassword = step instanceof JSONObject && ((JSONObject) step).optJSONObject("parameters") != null
                            && ((JSONObject) step).optJSONObject("parameters").has("password");
                    if (password == null && takesPassword) {
                        break;
                    }
                    if (!started && takesPassword) {
                        started = true;
                    }
                    if (!started) {
                        continue;
                    }
                    // Text entries go through runLoginStep, and their answers are not kept in
                    // last.
                    if (step instanceof String) {
                        SpanFactory.logEvent((String) step);
                        AppDataStore.instance.runLoginStep(activity.loginData, (String) step);
                    } else if (step instanceof JSONObject && !TextUtils.isEmpty(activity.loginData.mInteractionId)) {
                        // Object steps are skipped while loginData has no interaction id.
                        JSONObject json = (JSONObject) step;
                        JSONObject parameters = json.optJSONObject("parameters");
                        if (parameters != null && parameters.has("email")) {
                            parameters.put("email", email);
                        }
                        if (parameters != null && parameters.has("password")) {
                            parameters.put("password", password);
                        }
                        SpanFactory.logEvent(json.optString("id"));
                        RequestBody body = RequestBody.create(json.toString(), MediaType.Companion.get("application/json; charset=utf-8"));
                        // Each post replaces last, so done judges the whole run by the final
                        // posted step's answer.
                        last = AppDataStore.instance.getAccountApi().postCustomHtmlTemplate(activity.loginData.mCookies,
                                activity.loginData.mConnectionId, activity.loginData.mInteractionId,
                                activity.loginData.mInteractionToken, body).execute();
                        SpanFactory.endSpan(last, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            final retrofit2.Response response = last;
            final Exception failure = error;
            // password == null is captured so that done knows which of the two steps ran.
            handler.post(() -> done(progressDialog, response, failure, password == null));
        });
        executor.shutdown();
    }

    private void done(AppDialog progressDialog, retrofit2.Response response, Exception failure, boolean emailStep) {
        ActivityResetPass activity = this.activity;
        progressDialog.dismiss();
        // The dialog is dismissed first, so it closes even when the screen is already going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Example: an email step whose part of the flow posts no object step leaves response null
        // and shows reset_error_response_null; an exception after a post keeps that response, so
        // the other error text shows.
        if (failure != null || response == null || !response.isSuccessful()) {
            SpanFactory.recordError(failure != null ? "reset failed" : "reset answered " + (response == null ? "nothing" : response.code()), failure);
            this.inputLayout.setError(activity.getString(response == null ? R.string.reset_error_response_null : R.string.reset_error_response_error_null));
            return;
        }
        if (emailStep) {
            activity.emailLayout.setVisibility(View.GONE);
            activity.loadViewAnim(activity.passwordLayout);
            return;
        }
        AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.common_success), -1, false);
        activity.finish();
    }
}
