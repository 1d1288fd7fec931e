package unnamed;

/**
 * The screen events of a shown ads SDK interstitial: while it is up the app counts as showing an
 * ad; once it is closed the time is kept for the cooldown and the next one is loaded.
 */
public final class InterstitialContentCallback {
    public final InterstitialAdListener listener;
    public final BottomSheetActivity activity;

    public InterstitialContentCallback(InterstitialAdListener listener, BottomSheetActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public final void onAdShowed() {
        listener.interstitialManager.logAdShown(AdFormat.INTERSTITIAL, 2);
        listener.interstitialManager.adFree = true;
    }

    public final void onAdDismissed() {
        AdManager manager = listener.interstitialManager;
        manager.adFree = false;
        manager.lastInterstitialTime = System.currentTimeMillis();
        manager.adMobInterstitialAd = null;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            manager.loadInterstitial(activity);
        }
    }

    public final void onAdFailedToShow() {
        listener.interstitialManager.adFree = false;
        listener.interstitialManager.adMobInterstitialAd = null;
    }
}
