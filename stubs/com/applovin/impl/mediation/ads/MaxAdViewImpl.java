// Stand-in for an ads SDK's banner view controller (not served): ads load nothing here, so a load
// result reaching n() only records the network answer it carries.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public Object lastResult;

    public static void n(MaxAdViewImpl view, a.a_2 ad, com.applovin.impl.i result) {
        view.lastResult = result;
    }
}
