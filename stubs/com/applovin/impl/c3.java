// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so this listener holder is never made.
package com.applovin.impl;

public class c3 {
    // No ad is ever loaded here, so no ad record matches this holder.
    public static Object N0(c3 holder, n5 ad) {
        return Boolean.FALSE;
    }
}
