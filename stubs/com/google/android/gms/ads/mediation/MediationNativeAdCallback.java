// Stand-in for the mobile ads SDK's mediation API (not served): how an adapter reports a native ad's events.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void reportAdClicked();

    void reportAdImpression();
}
