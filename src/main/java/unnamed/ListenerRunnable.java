package unnamed;

/**
 * Posted by InterstitialAdListener. Kind 15: a banner failed to load, so the social view stays up
 * until the next refresh. Kind 16: an interstitial failed to load and is loaded again.
 */
public final class ListenerRunnable implements Runnable {
    public final InterstitialAdListener listener;
    public final Object argument;
    public final byte kind;

    public ListenerRunnable(InterstitialAdListener listener, Object argument, byte kind) {
        this.listener = listener;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdManager manager = listener.interstitialManager;
        switch (this.kind) {
            case 15:
                manager.bannerPending = false;
                manager.bannerMode = 1;
                manager.updateBannerVisibility(false);
                manager.scheduleBannerRefresh();
                return;
            default: {
                BottomSheetActivity activity = (BottomSheetActivity) argument;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    manager.loadInterstitial(activity);
                }
            }
        }
    }
}
