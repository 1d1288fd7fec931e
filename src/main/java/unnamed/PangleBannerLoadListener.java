/*
 * Receives Pangle banner load results for a BannerLoadTask and relays them to the mediation
 * callback held in the task's banner holder. On success, the holder becomes the ad's interaction
 * listener and the banner view joins its container. On error, a warning is logged and the failure
 * is reported.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public final class PangleBannerLoadListener implements PAGBannerAdLoadListener {
   public final BannerLoadTask loader;

   public PangleBannerLoadListener(BannerLoadTask loader) {
      this.loader = loader;
   }

   @Override
   public final void onAdLoaded(PAGBannerAd ad) {
      ad.setAdInteractionListener(this.loader.banner);
      this.loader.banner.container.addView(ad.getBannerView());
      BannerAdHolder banner = this.loader.banner;
      // Keeps the callback returned by onSuccess, so later banner events can be sent through it.
      banner.bannerCallback = (MediationBannerAdCallback) banner.loadCallback.onSuccess(banner);
   }

   @Override
   public final void onError(int code, String message) {
      // Converts Pangle's code and message into an AdError before logging and reporting it.
      AdError error = StringFormatter2.toAdError(code, message);
      Log.w(PangleMediationAdapter.TAG, error.toString());
      this.loader.banner.loadCallback.onFailure(error);
   }
}
