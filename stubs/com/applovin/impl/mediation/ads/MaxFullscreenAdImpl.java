// Stand-in for an ads SDK's full-screen ad (not served): ads load nothing, so showing one
// reports that no ad is ready.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void t(MaxFullscreenAdImpl ad, String placement, String customData, android.app.Activity activity,
            android.view.ViewGroup container, unnamed.ResultCallback callback) {
    }

    // The ad's listener relay: hands load results on to the app's listener (ads load nothing here,
    // so only failures arrive).
    public static class b {
        public com.applovin.mediation.MaxAdListener listener;

        public static void b(b relay, String adUnitId, com.applovin.mediation.MaxError error) {
            if (relay.listener != null) {
                relay.listener.onAdLoadFailed(adUnitId, error);
            }
        }

        public static void c(b relay, com.applovin.impl.g3 network, com.applovin.mediation.MaxAd ad) {
            if (relay.listener != null) {
                relay.listener.onAdLoaded(ad);
            }
        }
    }
}
