/*
 * Runnable that performs one registration network step for ActivityRegister and then posts a
 * follow-up runnable to handler. If mode is 0, it sends a single verify request built from the
 * email field. Any other mode reads the "registerFlow" remote-config entry and works through its
 * steps in order. Both paths store the HTTP response or the caught exception in the shared
 * AtomicReferences, and the posted runnable receives those references. Each request uses
 * execute(), which blocks until the response arrives.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityRegister;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RegisterTask implements Runnable {

    /**
     * 0 selects the verify request; any other value selects the config-driven register flow.
     */
    public final byte mode;
    public final ActivityRegister activity;
    public final TextInputEditText emailInput;
    /**
     * Shared with the runnable posted at the end, which receives the same response and error
     * references.
     */
    public final AtomicReference responseRef;
    public final AtomicReference errorRef;
    public final Handler handler;
    public final AppDialog callback;
    public final TextInputLayout inputLayout;

    public RegisterTask(
            ActivityRegister activity,
            TextInputEditText emailInput,
            AtomicReference responseRef,
            AtomicReference errorRef,
            Handler handler,
            AppDialog appDialog,
            TextInputLayout inputLayout,
            byte type) {
        this.mode = type;
        this.activity = activity;
        this.emailInput = emailInput;
        this.responseRef = responseRef;
        this.errorRef = errorRef;
        this.handler = handler;
        this.callback = appDialog;
        this.inputLayout = inputLayout;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ActivityRegister activity = this.activity;
                TextInputEditText emailInput = this.emailInput;
                AtomicReference responseRef = this.responseRef;
                AtomicReference errorRef = this.errorRef;
                Handler handler = this.handler;
                AppDialog callback = this.callback;
                TextInputLayout inputLayout = this.inputLayout;
                try {
                    // The verify body comes from the current text of the email field.
                    JSONObject object = ActivityRegister.buildVerifyRequest(emailInput.getText().toString());
                    SpanFactory.startSpan("register");
                    SpanFactory.logEvent("verify:" + object.optString("id"));

                    MediaType mediaType = null;
                    // MediaType.get throws IllegalArgumentException on a malformed string; that is
                    // caught here, so the body is then created with a null media type.
                    try {
                        mediaType = MediaType.Companion.get("application/json; charset=utf-8");
                    } catch (IllegalArgumentException ignored) {
                    }
                    RequestBody requestBody = RequestBody.create(object.toString(), mediaType);
                    PremierAuthApi api = AppDataStore.instance.getAccountApi();
                    // The cookie, connection, interaction id and token come from
                    // activity.loginData and identify the ongoing session.
                    retrofit2.Response response = api.postCustomHtmlTemplate(
                            activity.loginData.mCookies,
                            activity.loginData.mConnectionId,
                            activity.loginData.mInteractionId,
                            activity.loginData.mInteractionToken,
                            requestBody).execute();
                    responseRef.set(response);
                    SpanFactory.endSpan(response, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorRef.set(e);
                }
                // Posted whether the request succeeded or failed.
                handler.post(
                        new DeferredTask2(activity,
                                callback,
                                responseRef,
                                inputLayout,
                                errorRef));
                break;
            }
            default:
                ActivityRegister activity = this.activity;
                TextInputEditText emailInput = this.emailInput;
                AtomicReference responseRef = this.responseRef;
                AtomicReference errorRef = this.errorRef;
                Handler handler = this.handler;
                AppDialog callback = this.callback;
                TextInputLayout inputLayout = this.inputLayout;
                SpanFactory.startSpan("register");
                // Clears any earlier load error before the flow starts.
                activity.loadError = null;
                try {
                    RemoteConfig config = AppDataStore.instance.getRemoteConfig();
                    String configKey = "registerFlow";
                    String jsonString = config.getString(configKey);
                    // An empty or missing config value is parsed as an empty JSON object.
                    JSONObject object = new JSONObject(TextUtils.isEmpty(jsonString) ? "{}" : jsonString);
                    JSONArray flow = object.optJSONArray("flow");
                    // optString returns an empty string when "client_id" is absent.
                    activity.loginData.mClientId = object.optString("client_id");
                    // The labels picked for the two submit ids are passed to endSpan for each step
                    // response.
                    JSONArray selectLabels = SpanFactory.selectLabels(flow, "registerSubmit", "verifySubmit");
                    // Steps run in config order. String steps that start with "http" and contain
                    // ".js" go to loadCountries, and other strings run as login steps. JSON object
                    // steps are posted to the account API.
                    for (int i = 0; i < flow.length(); i++) {
                        Object obj = flow.get(i);
                        if (obj instanceof String) {
                            String str = (String) obj;
                            if (str.startsWith("http") && str.contains(".js")) {
                                activity.loadCountries((String) obj);
                            } else {
                                SpanFactory.logEvent((String) obj);
                                AppDataStore.instance.runLoginStep(activity.loginData, (String) obj);
                            }
                        } else if (obj instanceof JSONObject) {
                            JSONObject step = (JSONObject) obj;
                            // Object steps are skipped while the interaction id is still empty.
                            if (!TextUtils.isEmpty(activity.loginData.mInteractionId)) {
                                JSONObject parameters = step.optJSONObject("parameters");
                                // Only an existing "email" parameter is replaced with the typed
                                // email; no new key is added.
                                if (parameters != null && parameters.has("email")) {
                                    parameters.put("email", emailInput.getText().toString());
                                }
                                SpanFactory.logEvent(step.optString("id"));
                                MediaType mediaType = null;
                                try {
                                    mediaType = MediaType.Companion.get("application/json; charset=utf-8");
                                } catch (IllegalArgumentException ignored) {
                                }
                                RequestBody requestBody = RequestBody.create(step.toString(), mediaType);
                                PremierAuthApi api = AppDataStore.instance.getAccountApi();
                                // Each posted step overwrites responseRef, so after the loop it
                                // holds only the last response.
                                responseRef.set(api.postCustomHtmlTemplate(activity.loginData.mCookies,
                                                activity.loginData.mConnectionId,
                                                activity.loginData.mInteractionId,
                                                activity.loginData.mInteractionToken,
                                                requestBody).execute());
                                SpanFactory.endSpan((retrofit2.Response) responseRef.get(), selectLabels);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorRef.set(e);
                }
                handler.post(new ActionRunnable2(activity,
                        callback,
                        responseRef,
                        errorRef,
                        emailInput,
                        inputLayout,
                        (byte) 0));
                break;
        }
    }
}
