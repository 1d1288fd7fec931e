// Stand-in for the mobile ads SDK's mediation API (not served): the adapter of the second ad network; its log tag.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = "MediationAdapter";
}
