// Stand-in for an ads SDK's ad-load listener (not served): told an ad arrived or that none could be
// loaded (error code).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
