// Stand-in for the ad mediation SDK (not served): a banner view. There is no ad network to reach here, so each load fails as it does without network and the view stays empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.MaxErrorImpl;

import java.util.HashMap;

public final class MaxAdView extends FrameLayout {
    public final String adUnitId;
    public final MaxAdViewConfiguration configuration;
    public final HashMap<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdViewConfiguration configuration, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.configuration = configuration;
    }

    public void setGravity(int gravity) {
        setForegroundGravity(gravity == 0 ? Gravity.NO_GRAVITY : gravity);
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdViewAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorImpl.NO_NETWORK, "No network connection"));
                }
            });
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
