package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * A helper class that allows to handle only a couple of {@link Application.ActivityLifecycleCallbacks} methods instead
 * of whole interface contract.
 *
 * @see Application.ActivityLifecycleCallbacks
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    /**
     * Every callback is an empty no-op, so subclasses override only the events they need and the
     * base keeps no state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Nothing is written to outState unless a subclass does it.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
