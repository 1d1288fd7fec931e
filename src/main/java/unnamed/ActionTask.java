/*
 * Packs the arguments of one deferred call into a Runnable and chooses the call by kind when it
 * runs. Kinds 0, 1 and 2 pass the stored objects to the matching static method of
 * MediationServiceImpl. Any other kind sends a blocking change-password request built from remote
 * config, then posts the outcome back through a Handler as a MainThreadTask. The same object also
 * works as an Executor that runs each command inline.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.google.android.material.textfield.TextInputEditText;
import com.melvaria.ffm2.models.LoginData;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class ActionTask implements Runnable, Executor {

    /**
     * Picks the branch in run(). The first two constructors fix it at 1 and 2; the others take it
     * from the caller.
     */
    public final byte kind;
    /**
     * The seven object fields are untyped slots whose meaning depends on kind. run() casts each
     * slot to the type its branch expects, so a slot holding the wrong type fails with
     * ClassCastException.
     */
    public final Object service;
    public final Object listener;
    public final Object callback;
    public final Activity activity;
    public final Object adSpec;
    public final Object parameters;
    public final Object extras;

    /**
     * Kind 1 form: the arguments line up with the parameters of MediationServiceImpl.j as run()
     * passes them.
     */
    public ActionTask(MediationServiceImpl service, com.applovin.impl.g3 listener, com.applovin.impl.mediation.h callback, Activity activity, com.applovin.impl.mediation.ads.a.a_2 adSpec, Map parameters, Map extras) {
        this.kind = 1;
        this.service = service;
        this.listener = listener;
        this.callback = callback;
        this.activity = activity;
        this.adSpec = adSpec;
        this.parameters = parameters;
        this.extras = extras;
    }

    /**
     * Kind 2 form: the AtomicLong is stored in the extras slot and the j5 value in the adSpec
     * slot, matching the casts in run().
     */
    public ActionTask(MediationServiceImpl service, com.applovin.impl.x4 listener, com.applovin.impl.mediation.h callback, AtomicLong extras, MaxAdapterParametersImpl parameters, com.applovin.impl.j5 adSpec, Activity activity) {
        this.kind = 2;
        this.service = service;
        this.listener = listener;
        this.callback = callback;
        this.extras = extras;
        this.parameters = parameters;
        this.adSpec = adSpec;
        this.activity = activity;
    }

    /**
     * General form, used for kind 0 and for the change-password branch. Its argument order puts
     * callback before listener, unlike the kind 1 constructor.
     */
    public ActionTask(Object service, Object callback, Object listener, Object parameters, Object extras, Activity activity, Object adSpec, byte kind) {
        this.kind = kind;
        this.service = service;
        this.callback = callback;
        this.listener = listener;
        this.parameters = parameters;
        this.extras = extras;
        this.activity = activity;
        this.adSpec = adSpec;
    }

    /**
     * Executor form: a task of this kind runs each command at once on the calling thread.
     */
    public ActionTask(byte kind) {
        this(null, null, null, null, null, null, null, kind);
    }

    @Override
    public final void execute(Runnable command) {
        // Runs synchronously on the caller's thread, so any exception from the command reaches the
        // caller of execute.
        command.run();
    }

    @Override
    public final void run() {
        // Reads every field into a local once; each branch then casts only the slots it uses.
        byte kind = this.kind;
        Object adSpec = this.adSpec;
        Object extras = this.extras;
        Object parameters = this.parameters;
        Object listener = this.listener;
        Object callback = this.callback;
        Object service = this.service;
        switch(kind) {
            case 0: {
                MediationServiceImpl.d(((MediationServiceImpl)service), ((com.applovin.impl.mediation.h)callback), ((String)listener), ((MaxAdapterParametersImpl)parameters), ((com.applovin.impl.c3)extras), this.activity, ((com.applovin.impl.mediation.ads.a.a_2)adSpec));
                return;
            }
            case 1: {
                MediationServiceImpl.j(((MediationServiceImpl)service), ((com.applovin.impl.g3)listener), ((com.applovin.impl.mediation.h)callback), this.activity, ((com.applovin.impl.mediation.ads.a.a_2)adSpec), ((Map)parameters), ((Map)extras));
                return;
            }
            case 2: {
                MediationServiceImpl.i(((MediationServiceImpl)service), ((com.applovin.impl.x4)listener), ((com.applovin.impl.mediation.h)callback), ((AtomicLong)extras), ((MaxAdapterParametersImpl)parameters), ((com.applovin.impl.j5)adSpec), this.activity);
                return;
            }
            default: {
                // In this branch the slots hold the data store, the current and new password
                // inputs, the main-thread handler, the progress dialog, the sheet activity and the
                // sheet dialog.
                AppDataStore dataStore = (AppDataStore)service;
                TextInputEditText currentPasswordInput = (TextInputEditText)callback;
                TextInputEditText newPasswordInput = (TextInputEditText)listener;
                Handler handler = (Handler)parameters;
                AppDialog progressDialog = (AppDialog)extras;
                BottomSheetActivity sheetActivity = (BottomSheetActivity)this.activity;
                AppDialog sheetDialog = (AppDialog)adSpec;
                // Null check on the store. It sits before the try, so a null store throws out of
                // run() and no result is posted.
                dataStore.getClass();
                try {
                    // Reads the request template from remote config. TextUtils.isEmpty also covers
                    // null, so a missing or empty value becomes "{}".
                    String flowConfig = AppDataStore.instance.getRemoteConfig().getString("changePasswordFlow");
                    if(TextUtils.isEmpty(flowConfig)) {
                        flowConfig = "{}";
                    }
                    JSONObject flow = new JSONObject(flowConfig);
                    // If the template has no "parameters" object, optJSONObject returns null and
                    // the put below throws. The catch then turns that into a null-response result.
                    JSONObject flowParameters = flow.optJSONObject("parameters");
                    // Only the parameters object gets the two passwords; flow.toString() below
                    // sends every other key of the template unchanged.
                    flowParameters.put("currentPassword", currentPasswordInput.getText().toString());
                    flowParameters.put("newPassword", newPasswordInput.getText().toString());
                    SpanFactory.startSpan("change_password");
                    SpanFactory.logEvent(flow.optString("id"));
                    String body = flow.toString();
                    MediaType mediaType = null;
                    try {
                        mediaType = MediaType.Companion.get("application/json; charset=utf-8");
                    }
                    catch(IllegalArgumentException ignored) {
                        // an unparseable media type leaves the body untyped
                    }
                    RequestBody requestBody = RequestBody.create(body, mediaType);
                    LoginData loginData = dataStore.loginData;
                    // execute() blocks until the response arrives, so this task has to run off the
                    // main thread. The session values passed here come from the store's loginData.
                    retrofit2.Response response = AppDataStore.instance.getAccountApi().postCustomHtmlTemplate(loginData.mCookies, loginData.mConnectionId, loginData.mInteractionId, loginData.mInteractionToken, requestBody).execute();
                    // Reached only once a response has arrived; the failure path skips endSpan.
                    SpanFactory.endSpan(response, null);
                    // The response goes to the main thread together with both dialogs and the
                    // activity, and MainThreadTask kind 11 handles it there.
                    MainThreadTask resultTask = new MainThreadTask(progressDialog, response, sheetActivity, sheetDialog, (byte) 11);
                    handler.post(resultTask);
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                    // Any failure, whether from JSON, the network or a null value, posts the same
                    // task with a null response, so the main thread still gets a result.
                    handler.post(new MainThreadTask(progressDialog, null, sheetActivity, sheetDialog, (byte) 11));
                }
            }
        }
    }
}
