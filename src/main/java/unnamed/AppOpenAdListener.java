/*
 * Reacts to a failed load for one of two ad formats. It reports the auction and an ad_unfilled
 * analytics event, then keeps one pending retry per format on the AdManager by replacing that
 * format's Handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The load of an ad shown over the app: kind 0 the native ad of the exit dialog, kind 1 the app
 * open ad. A failed load is logged and tried again after the format's frequency delay.
 */
public final class AppOpenAdListener implements AdLoadCallback {
    public final AdManager manager;
    public final Activity activity;
    public final byte kind;

    public AppOpenAdListener(AdManager manager, Activity activity, byte kind) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        // Kind 0 means native and any other kind means app open; the format names the analytics
        // event and picks the retry delay.
        AdFormat format = kind == 0 ? AdFormat.NATIVE : AdFormat.APPOPEN;
        // Only the app open load keeps a loading flag here, and it is cleared before the retry is
        // scheduled.
        if (kind == 1) {
            manager.appOpenLoading = false;
        }
        manager.logPangleAuction(activity, format, error.getResponseInfo());
        Bundle bundle = new Bundle();
        bundle.putString("ad_format", format.analyticsName);
        bundle.putString("ad_network", "admob");
        bundle.putInt("error_code", error.getErrorCode().ordinal());
        bundle.putString("error_code_name", error.getErrorCode().name());
        bundle.putString("error_message", error.getMessage());
        AppDataStore.logAnalyticsEvent(bundle, "ad_unfilled");
        Handler handler = new Handler(Looper.getMainLooper());
        // Dropping every callback on the old handler before storing the new one leaves at most one
        // retry pending per format, even after repeated failures.
        if (kind == 0) {
            if (manager.nativeHandler != null) {
                manager.nativeHandler.removeCallbacksAndMessages(null);
            }
            manager.nativeHandler = handler;
        } else {
            if (manager.appOpenHandler != null) {
                manager.appOpenHandler.removeCallbacksAndMessages(null);
            }
            manager.appOpenHandler = handler;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may be gone by the time the delay passes; then nothing is retried.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // A native failure retries through setupBanner, and an app open failure retries
                // through loadAppOpenAd.
                if (kind == 0) {
                    manager.setupBanner(activity);
                } else {
                    manager.loadAppOpenAd(activity);
                }
            }
        }, manager.getFrequencyDelay(format));
    }
}
