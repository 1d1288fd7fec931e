// Stand-in for an ads SDK's internal ad helper (not served); ads load nothing here, so it has no ad data to return.
package com.applovin.impl;

public class o3 {
    public static Object I0(n5 ad) {
        return ad;
    }
}
