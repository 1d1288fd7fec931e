// Stand-in for an ads SDK's ad service (not served): hands a load's outcome to the listener on the
// thread it is called from (i: an ad arrived, e: none could be loaded).
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {
    public static void i(AppLovinAdServiceImpl service, AppLovinAd ad, AppLovinAdLoadListener listener) {
        if (listener != null) {
            listener.adReceived(ad);
        }
    }

    public static void e(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
        if (listener != null) {
            listener.failedToReceiveAd(error.code);
        }
    }
}
