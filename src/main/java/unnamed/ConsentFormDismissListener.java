package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The consent form was closed: the form is used up, and the analytics consent follows whether ads
 * may now be requested.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdManager manager;
    public final Activity activity;

    public ConsentFormDismissListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        manager.consentForm = null;
        ConsentInformation information = manager.getConsentInformation(activity);
        AdManager.applyConsent(information.canRequestAds());
    }
}
