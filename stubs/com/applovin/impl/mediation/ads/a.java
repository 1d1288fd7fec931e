// Stand-in for an ads SDK's internal ad classes (not served); a_2 is the ad a mediated load is for.
// Ads load nothing here, so none is made.
package com.applovin.impl.mediation.ads;

public class a {
    public static class a_2 {
    }

    // Logs an ad's signal collection; no ad is loaded here, so there is nothing more to do.
    public static void l(String adUnitId, String networkName, com.applovin.mediation.MaxAdFormat format, String signal,
            com.applovin.impl.sdk.l sdk, String errorMessage) {
    }
}
