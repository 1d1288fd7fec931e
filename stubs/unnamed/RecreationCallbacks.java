// Stand-in for the activity recreator's lifecycle watcher (not served; merged build name
// RecreationCallbacks): remembers the recreated activity's token while it restarts.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object currentlyRecreatingToken;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreated(Activity a, Bundle b) { }
    public void onActivityStarted(Activity a) { }
    public void onActivityResumed(Activity a) { }
    public void onActivityPaused(Activity a) { }
    public void onActivityStopped(Activity a) { }
    public void onActivitySaveInstanceState(Activity a, Bundle b) { }

    public void onActivityDestroyed(Activity a) {
        if (this.activity == a) {
            this.activity = null;
        }
    }
}
