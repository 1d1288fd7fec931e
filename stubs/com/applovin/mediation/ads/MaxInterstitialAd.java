// Stand-in for the ad mediation SDK (not served): an interstitial. There is no ad network to reach here, so a load fails as it does without network and no ad is ever ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxErrorImpl;

public final class MaxInterstitialAd {
    public final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorImpl.NO_NETWORK, "No network connection"));
                }
            });
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
