// Stand-in for the mobile ads SDK's mediation API (not served): a rewarded ad's callback.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();
}
