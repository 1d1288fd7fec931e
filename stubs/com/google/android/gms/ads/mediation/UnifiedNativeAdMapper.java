// Stand-in for the mobile ads SDK's mediation API (not served): an adapter's native ad, mapped to the SDK's assets. b is called to track the ad's views once it is shown; h is the view of its media.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.util.Map;

public abstract class UnifiedNativeAdMapper {
    public View h;

    public abstract void b(NativeAdView adView, Map map);
}
