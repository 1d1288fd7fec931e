// Stand-in for the mobile ads SDK's mediation API (not served): how an adapter tells the SDK its load ended.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    MediationNativeAdCallback onSuccess(Object ad);

    void onFailure(AdError error);
}
