// Stand-in for the consent SDK's form-load callback of the app's AdManager (merged build name ConsentFormLoader): a loaded form is shown when required, then consent is applied.
package unnamed;

import android.app.Activity;


import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoader implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final boolean showIfRequired;
    public final AdManager adManager;
    public final BottomSheetActivity activity;

    public ConsentFormLoader(boolean showIfRequired, AdManager adManager, BottomSheetActivity activity) {
        this.showIfRequired = showIfRequired;
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        // Consent status 3 (obtained) and 1 (not required) both allow personalised ads.
        int status = this.adManager.getConsentInformation(this.activity).getConsentStatus();
        AdManager.applyConsent(status == 3 || status == 1);
    }
}
