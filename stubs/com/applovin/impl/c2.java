// Stand-in for an ads SDK's full-screen ad presenter (not served; merged name c2): no ad is
// shown, so a click on it opens nothing.
package com.applovin.impl;

public class c2 {
    public static void q0(c2 presenter, com.applovin.impl.sdk.ad.b ad, com.applovin.impl.sdk.l sdk,
            android.app.Activity activity, android.view.View view) {
    }
}
