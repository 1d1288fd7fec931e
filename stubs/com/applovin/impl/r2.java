// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its full-screen step has no ad to act on.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAd;

import unnamed.ResultCallback;

public class r2 {
    public static void o(r2 ad, ResultCallback fullscreenAd, AppLovinAd parentAd, ViewGroup container, Activity activity) {
    }
}
