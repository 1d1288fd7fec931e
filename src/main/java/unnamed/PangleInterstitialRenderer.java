/*
 * Implements the mediation interstitial contract by showing an interstitial ad object that has
 * already been loaded. The constructor keeps the load callback, configuration and request. The ad
 * object and the show callback field are assigned outside this class, so showAd needs pangleAd set
 * first or it throws NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public final class PangleInterstitialRenderer implements MediationInterstitialAd {
    public final PangleAdConfig adConfiguration;
    public final MediationAdLoadCallback loadCallback;
    public PAGInterstitialAd pangleAd;
    public final PangleAdRequest adRequest;
    public MediationInterstitialAdCallback adCallback;

    public PangleInterstitialRenderer(MediationAdLoadCallback callback, PangleInitializer initializer, PangleAdConfig adConfiguration, PangleAdRequest adRequest) {
        this.loadCallback = callback;
        this.adConfiguration = adConfiguration;
        this.adRequest = adRequest;
    }

    @Override
    public final void showAd(Context context) {
        // The listener is attached before show so that events raised while the ad is showing reach
        // the kind 25 ErrorHandler2, which receives this renderer.
        pangleAd.setAdInteractionListener(new ErrorHandler2(this, (byte) 25));
        // Only an Activity is passed through; any other Context, null included, leads to
        // show(null).
        if (context instanceof Activity) {
            pangleAd.show((Activity) context);
        } else {
            pangleAd.show(null);
        }
    }
}
