package unnamed;

/**
 * Loads the mediation SDK's interstitial again: kind 0 after a failed load, kind 1 after the shown
 * one was closed.
 */
public final class InterstitialReloadTask implements Runnable {
    public final InterstitialAdListener listener;
    public final BottomSheetActivity activity;
    public final byte kind;

    public InterstitialReloadTask(InterstitialAdListener listener, BottomSheetActivity activity, byte kind) {
        this.listener = listener;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        listener.interstitialManager.appLovinInterstitialAd = null;
        listener.interstitialManager.loadAppLovinInterstitial(activity);
    }
}
