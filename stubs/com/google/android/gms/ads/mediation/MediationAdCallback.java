// Stand-in for the mobile ads SDK's mediation API (not served): how an adapter reports a full-screen
// ad's events.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
