/*
 * Runs one of four deferred actions, chosen by the type byte, with a target and up to five
 * arguments stored at construction and cast back to their real types in run. Type 0 handles an
 * HTTP response for an ActivityRegister: it closes the loading dialog, then either reports an
 * error or fills in the registration form. Types 1 and 2 and the default branch only pass their
 * stored values to ad SDK methods. Any type value other than 0, 1 or 2 takes the default branch.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ActionRunnable2 implements Runnable
{
    public final byte type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * Each argument must sit in the position that run casts it from for this type; a mismatch only
     * fails, with ClassCastException, when run executes.
     */
    public ActionRunnable2(final Object target, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final Object arg5, final byte type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final ActivityRegister activityRegister = (ActivityRegister)this.target;
                final AppDialog loadingDialog = (AppDialog)this.arg1;
                final AtomicReference atomicReference = (AtomicReference)this.arg2;
                final AtomicReference atomicReference2 = (AtomicReference)this.arg3;
                final TextInputEditText textInputEditText = (TextInputEditText)this.arg4;
                final TextInputLayout textInputLayout = (TextInputLayout)this.arg5;
                final Pattern pattern = ActivityRegister.countryCodesPattern;
                // The dialog is dismissed before any branch, so it closes on every outcome.
                loadingDialog.dismiss();
                // With no response held, the Throwable from the second reference, possibly null,
                // is recorded with the error.
                if (atomicReference.get() == null) {
                    SpanFactory.recordError("no response", (Throwable)atomicReference2.get());
                    AppDataStore.instance.showSnackbarWithoutAction(activityRegister, activityRegister.getString((int)R.string.reset_error_response_null), -1, true);
                }
                else if (((retrofit2.Response)atomicReference.get()).isSuccessful()) {
                    // A successful response still ends in an error when no countries are loaded;
                    // the extra "no countries loaded" record is written only while loadError is
                    // null.
                    if (activityRegister.countries.isEmpty()) {
                        if (activityRegister.loadError == null) {
                            SpanFactory.recordError("no countries loaded", null);
                        }
                        AppDataStore.instance.showSnackbarWithoutAction(activityRegister, activityRegister.getString((int)R.string.register_error_load_countries), -1, true);
                    }
                    else {
                        activityRegister.emailLayout.setVisibility(8);
                        activityRegister.registrationLayout.setVisibility(0);
                        activityRegister.verificationCodeLayout.setVisibility(8);
                        // Copies the entered text into the activity's emailInput, then builds the
                        // dropdown entries from each country's displayName in the iteration order
                        // of countries, so dropdown positions match that collection.
                        activityRegister.emailInput.setText(textInputEditText.getText());
                        final ArrayList list = new ArrayList();
                        final Iterator iterator = activityRegister.countries.iterator();
                        while (iterator.hasNext()) {
                            list.add(((JSONObject)iterator.next()).optString("displayName"));
                        }
                        activityRegister.countryDropdown.setAdapter(new ArrayAdapter(activityRegister, 17367043, list));
                        activityRegister.countryDropdown.setOnItemClickListener(new OnItemClickListenerNoArg(activityRegister, (byte)0));
                    }
                }
                else if (((retrofit2.Response)atomicReference.get()).errorBody() != null) {
                    try {
                        final String string = ((retrofit2.Response)atomicReference.get()).errorBody().string();
                        SpanFactory.recordHttpError(((retrofit2.Response)atomicReference.get()).code(), string);
                        textInputLayout.setError((CharSequence)new JSONObject(string).optString("message"));
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        SpanFactory.recordError("unreadable error body", ex);
                        AppDataStore.instance.showSnackbarWithoutAction(activityRegister, activityRegister.getString((int)R.string.common_error_generic), -1, true);
                    }
                }
                else {
                    // A failed response with no body leaves only its status code to record.
                    SpanFactory.recordError("http " + ((retrofit2.Response)atomicReference.get()).code() + " with no error body", null);
                    AppDataStore.instance.showSnackbarWithoutAction(activityRegister, activityRegister.getString((int)R.string.reset_error_response_error_null), -1, true);
                }
                return;
            }
            case 1: {
                final MaxFullscreenAdImpl maxFullscreenAdImpl = (MaxFullscreenAdImpl)this.target;
                // Only forwards the stored values; no logic runs here.
                MaxFullscreenAdImpl.t(maxFullscreenAdImpl, (String)this.arg1, (String)this.arg2, (Activity)this.arg3, (ViewGroup)this.arg4, (ResultCallback)this.arg5);
                return;
            }
            case 2: {
                com.applovin.impl.mediation.ads.a.l((String)this.target, (String)this.arg1, (MaxAdFormat)this.arg2, (String)this.arg3, (com.applovin.impl.sdk.l)this.arg4, (String)this.arg5);
                return;
            }
            default: {
                // Reached for every type value other than 0, 1 and 2.
                com.applovin.impl.mediation.h.y((com.applovin.impl.mediation.h)this.target, (MaxSignalProvider)this.arg1, (MaxAdapterSignalCollectionParameters)this.arg2, (Activity)this.arg3, (com.applovin.impl.j5)this.arg4, (com.applovin.impl.x4)this.arg5);
                return;
            }
        }
    }
}
