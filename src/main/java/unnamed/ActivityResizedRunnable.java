/*
 * Packages a task id, display id and extras bundle so that a later run() forwards all three to the
 * owning dispatcher's callback as onActivityResized(taskId, displayId, extras).
 */
package unnamed;

import android.os.Bundle;

public final class ActivityResizedRunnable implements Runnable {
    public final int displayId;
    public final ActivityResizeDispatcher owner;
    public final Bundle extras;
    public final int taskId;

    public ActivityResizedRunnable(ActivityResizeDispatcher activityResizeDispatcher, int i, int i2, Bundle bundle) {
        this.owner = activityResizeDispatcher;
        this.taskId = i;
        this.displayId = i2;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The callback is read from the owner when run() executes, not when the runnable is built,
        // so a callback replaced in between is the one called.
        ActivityResizeCallback activityResizeCallback = this.owner.callback;
        int i = this.displayId;
        activityResizeCallback.onActivityResized(this.taskId, i, this.extras);
    }
}
