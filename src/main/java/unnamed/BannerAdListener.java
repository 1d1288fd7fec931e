/*
 * Updates AdManager's shared banner state. Both load and failure clear bannerPending, set
 * bannerMode (3 on load, 1 on failure) and apply it through updateBannerVisibility. Only a load
 * counts the ad, stamps lastShownTime and logs it as shown; the display, click and expand
 * callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * The mediation SDK's banner: a loaded banner is shown in place of the social view, a failed one
 * leaves the social view up. Either way the next refresh is scheduled.
 */
public final class BannerAdListener implements MaxAdViewAdListener {
    public final AdManager manager;
    public final BottomSheetActivity activity;

    public BannerAdListener(AdManager manager, BottomSheetActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        manager.bannerPending = false;
        manager.bannerMode = 3;
        manager.updateBannerVisibility(false);
        manager.incrementAdCount(activity);
        manager.lastShownTime = System.currentTimeMillis();
        manager.logAdShown(AdFormat.BANNER, 3);
        manager.scheduleBannerRefresh();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // The failure is logged under the same ad_unfilled event as the other network, with the
        // mediation error's code and message.
        Bundle bundle = new Bundle();
        bundle.putString("ad_format", "banner");
        bundle.putString("ad_network", "applovin");
        bundle.putInt("error_code", error.getCode());
        bundle.putString("error_message", error.getMessage());
        AppDataStore.logAnalyticsEvent(bundle, "ad_unfilled");
        manager.bannerPending = false;
        manager.bannerMode = 1;
        manager.updateBannerVisibility(false);
        // Scheduling after a failure as well keeps the refresh cycle going when no banner is
        // filled.
        manager.scheduleBannerRefresh();
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }
}
