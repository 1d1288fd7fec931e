// Stand-in for a two-value runnable of the activity recreator (not served; merged build name
// TwoArgRunnable): kind 2 unregisters the recreation watcher from the application.
package unnamed;

import android.app.Application;

public final class TwoArgRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TwoArgRunnable(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public void run() {
        ((Application) this.first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.second);
    }
}
