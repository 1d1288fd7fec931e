// Stand-in for an ads mediation adapter (not served); only its log tag is used.
package com.google.ads.mediation.vungle;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
}
