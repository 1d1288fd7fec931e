/*
 * Runnable that passes a stored bundle to the callback held by an ActivityResizeDispatcher. The
 * mode byte, fixed at construction, picks which callback method gets the bundle when the runnable
 * runs.
 */
package unnamed;

import android.os.Bundle;

public final class BundleCallbackRunnable implements Runnable {
    public final byte mode;
    public final ActivityResizeDispatcher dispatcher;
    public final Bundle bundle;

    public BundleCallbackRunnable(ActivityResizeDispatcher activityResizeDispatcher, Bundle bundle, byte mode) {
        this.mode = mode;
        this.dispatcher = activityResizeDispatcher;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        switch(mode) {
            default:
                // Every mode other than 0 reports warmup completion.
                this.dispatcher.callback.onWarmupCompleted(this.bundle);
                break;

            case 0:
                this.dispatcher.callback.onUnminimized(this.bundle);
                break;
        }
    }
}
