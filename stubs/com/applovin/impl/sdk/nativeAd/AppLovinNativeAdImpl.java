// Stand-in for an ads SDK's native ad (not served): no ad loads, so it has no views to track.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public boolean destroyed;

    public static void F1(AppLovinNativeAdImpl ad) {
        ad.destroyed = true;
    }
}
