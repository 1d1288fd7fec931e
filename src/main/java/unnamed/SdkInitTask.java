package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

import java.util.concurrent.ExecutorService;

/**
 * Starts an ads SDK off the main thread, then shuts its one-task executor down: kind 0 the ads
 * SDK, kind 1 the mediation SDK. A banner waiting for the SDK is loaded once it has started.
 */
public final class SdkInitTask implements Runnable {
    public final AdManager manager;
    public final Context context;
    public final ExecutorService executor;
    public final byte kind;

    public SdkInitTask(AdManager manager, Context context, ExecutorService executor, byte kind) {
        this.manager = manager;
        this.context = context;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            if (kind == 0) {
                AdSdkUtils.initialize(context);
                manager.consentRequested = false;
            } else {
                AppLovinSdk.getInstance(context).initialize(context);
                manager.appLovinInitRequested = false;
            }
            manager.loadBanner();
        } finally {
            executor.shutdown();
        }
    }
}
