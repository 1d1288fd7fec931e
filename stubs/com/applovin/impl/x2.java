// Stand-in for the ad mediation SDK's listener-notification helpers (a library internal under a
// merged name, not served): each hands one event to the app's listener, on the main thread when
// the flag asks for it, or at once. A null listener gets nothing.
package com.applovin.impl;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class x2 {
    private x2() {
    }

    private static void deliver(boolean onMainThread, Object listener, Runnable call) {
        if (listener == null) {
            return;
        }
        if (onMainThread) {
            new Handler(Looper.getMainLooper()).post(call);
        } else {
            call.run();
        }
    }

    public static void K(boolean flag, MaxAdExpirationListener listener, MaxAd expiredAd, MaxAd newAd) {
        deliver(flag, listener, () -> listener.onExpiredAdReloaded(expiredAd, newAd));
    }

    public static void h(boolean flag, MaxRewardedAdListener listener, MaxAd ad, MaxReward reward) {
        deliver(flag, listener, () -> listener.onUserRewarded(ad, reward));
    }

    public static void M(boolean flag, MaxNativeAdListener listener, String adUnitId, MaxError error) {
        deliver(flag, listener, () -> listener.onNativeAdLoadFailed(adUnitId, error));
    }

    public static void J(boolean flag, MaxAdListener listener, MaxAd ad, MaxError error) {
        deliver(flag, listener, () -> listener.onAdDisplayFailed(ad, error));
    }

    public static void N(boolean flag, MaxNativeAdListener listener, MaxNativeAdView view, MaxAd ad) {
        deliver(flag, listener, () -> listener.onNativeAdLoaded(view, ad));
    }

    public static void s(boolean flag, MaxAdListener listener, String adUnitId, MaxError error) {
        deliver(flag, listener, () -> listener.onAdLoadFailed(adUnitId, error));
    }

    /** Tells a postback listener that the postback to url failed with errorCode. */
    public static void p(com.applovin.sdk.AppLovinPostbackListener listener, String url, int errorCode) {
        deliver(true, listener, () -> listener.onPostbackFailure(url, errorCode));
    }

    /** Tells a reward listener that validating the reward of ad failed with errorCode. */
    public static void P(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, int errorCode) {
        deliver(true, listener, () -> listener.validationRequestFailed(ad, errorCode));
    }
}
