// Stand-in for the ad mediation SDK's native ad view (not served): an empty frame, as no native
// ad ever loads here.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** Lays the view out again once its ad assets were bound (merged build name d). */
    public static void d(MaxNativeAdView view) {
        view.requestLayout();
    }
}
