package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * Swaps the banner area's "pro" button and its subscribe offer every delay seconds, while the
 * banner area is shown and the user has not subscribed.
 */
public final class SubscribeSwitchTask implements Runnable {
    public final AdManager manager;
    public final Handler handler;
    public final long delaySeconds;

    public SubscribeSwitchTask(AdManager manager, Handler handler, long delaySeconds) {
        this.manager = manager;
        this.handler = handler;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final void run() {
        if (AppDataStore.instance.subscribed || manager.subscribeButton == null || manager.proButton == null
                || !manager.subscribeButton.isAttachedToWindow()) {
            return;
        }
        boolean offerShown = manager.subscribeButton.getVisibility() == View.VISIBLE;
        manager.subscribeButton.setVisibility(offerShown ? View.GONE : View.VISIBLE);
        manager.proButton.setVisibility(offerShown ? View.VISIBLE : View.GONE);
        handler.postDelayed(this, delaySeconds * 1000L);
    }
}
