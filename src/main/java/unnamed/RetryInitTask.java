package unnamed;

import android.content.Context;

/**
 * Kind 0: tries starting the ads SDKs again (AdManager doubles the wait each time). Kind 1: the
 * minimum time for counting ads on this screen has passed, so the counts are saved.
 */
public final class RetryInitTask implements Runnable {
    public final AdManager manager;
    public final Context context;
    public final byte kind;

    public RetryInitTask(AdManager manager, Context context, byte kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                if (manager.adCounts != null && !manager.adCounts.isEmpty()) {
                    manager.saveAdCounts(context);
                }
                return;
            default:
                manager.retryCount++;
                manager.fetchAdConfig(context);
        }
    }
}
