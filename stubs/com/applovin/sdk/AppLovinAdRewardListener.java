// Stand-in for the ad SDK's reward listener (not served). No ad is ever shown here, so no reward
// is ever validated.
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
    void validationRequestFailed(AppLovinAd ad, int errorCode);
}
