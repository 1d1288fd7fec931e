/*
 * Both constructors feed one run method. The AdManager constructor sets kind 0 and a network
 * choice; the InterstitialAdListener constructor borrows that listener's manager and carries the
 * loaded banner. run drops the work and clears bannerPending when the activity is finishing or
 * destroyed.
 */
package unnamed;

/**
 * Runs on the main thread. Made by AdManager.loadBanner, it loads the next banner from the ads
 * SDK (custom) or the mediation SDK. Made with kind 6 by InterstitialAdListener, it shows a loaded
 * ads SDK banner.
 */
public final class BannerShowTask implements Runnable {
    public final AdManager manager;
    public final InterstitialAdListener listener;
    public final LoadedBannerAd bannerAd;
    public final BottomSheetActivity activity;
    public final boolean custom;
    public final boolean appLovin;
    public final byte kind;

    public BannerShowTask(AdManager manager, boolean custom, BottomSheetActivity activity, boolean appLovin) {
        this.manager = manager;
        this.listener = null;
        this.bannerAd = null;
        this.activity = activity;
        this.custom = custom;
        this.appLovin = appLovin;
        this.kind = 0;
    }

    public BannerShowTask(InterstitialAdListener listener, LoadedBannerAd bannerAd, BottomSheetActivity activity, byte kind) {
        this.manager = listener.interstitialManager;
        this.listener = listener;
        this.bannerAd = bannerAd;
        this.activity = activity;
        this.custom = true;
        this.appLovin = false;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            manager.bannerPending = false;
            return;
        }
        switch (this.kind) {
            case 6:
                // Kind 6 puts the loaded view into the custom banner container. It records the
                // show as the mediation path does, but with mode 2 and network 2 in the log.
                manager.customBannerView.showBanner(bannerAd.getView());
                manager.bannerPending = false;
                manager.bannerMode = 2;
                manager.updateBannerVisibility(false);
                manager.incrementAdCount(activity);
                manager.lastShownTime = System.currentTimeMillis();
                manager.logAdShown(AdFormat.BANNER, 2);
                manager.scheduleBannerRefresh();
                return;
            default:
                // The mediation flag takes precedence over custom. With neither flag set, no load
                // starts and bannerPending is cleared, so the banner is no longer marked as
                // pending.
                if (appLovin) {
                    manager.bannerAdView.loadAd();
                } else if (custom) {
                    // The ads SDK request gets a new InterstitialAdListener of kind 1, built for
                    // this manager and activity, as its listener.
                    ads_mobile_sdk.dp1 loader = (ads_mobile_sdk.dp1) ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).D3.get();
                    AdRequestData request = new AdRequestBuilder(AdUnitIds.resolve("")).build();
                    loader.a(new ads_mobile_sdk.il(request, new InterstitialAdListener(manager, activity, (byte) 1), null, (byte) 1));
                } else {
                    manager.bannerPending = false;
                }
        }
    }
}
