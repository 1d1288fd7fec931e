// Stand-in for an ads SDK's ad object (not served; merged name b): no ad is ever loaded.
package com.applovin.impl.sdk.ad;

public class b {
    public static Object J1(Object requestState, com.applovin.impl.n5 ad) {
        return Boolean.FALSE;
    }
    // Property reads on an ad record. No ad is ever loaded here, so no record has any of these
    // properties set.
    public static Object N1(com.applovin.impl.n5 ad) {
        return Boolean.FALSE;
    }

    public static Object A1(com.applovin.impl.n5 ad) {
        return Boolean.FALSE;
    }

    public static Object Q1(com.applovin.impl.n5 ad) {
        return Boolean.FALSE;
    }
}
