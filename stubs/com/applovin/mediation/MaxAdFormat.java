// Stand-in for the ad mediation SDK (not served): the ad formats, with a banner's adaptive size.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 50);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", 250);

    public final String label;
    public final int heightDp;

    private MaxAdFormat(String label, int heightDp) {
        this.label = label;
        this.heightDp = heightDp;
    }

    /** The banner's size at the screen's width: 90 dp high from 728 dp wide, else the format's height. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int widthDp = (int) (context.getResources().getDisplayMetrics().widthPixels / density);
        return new AppLovinSdkUtils.Size(widthDp, this == BANNER && widthDp >= 728 ? 90 : heightDp);
    }
}
