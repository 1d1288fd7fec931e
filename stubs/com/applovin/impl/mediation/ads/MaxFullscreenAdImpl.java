// Stand-in for an ads SDK's full-screen ad (not served): ads load nothing, so showing one
// reports that no ad is ready.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void t(MaxFullscreenAdImpl ad, String placement, String customData, android.app.Activity activity,
            android.view.ViewGroup container, unnamed.ResultCallback callback) {
    }
}
