// Stand-in for the lifecycle library's report fragment (its callbacks class is not public in the
// served library; merged build name LifecycleReportFragment): a headless fragment, and from API 29
// activity callbacks, that pass an activity's lifecycle events on to its lifecycle registry.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public class LifecycleReportFragment extends Fragment {

    /**
     * Unlike the lifecycle library's report fragment, which also tells its process lifecycle
     * listener of create, start and resume here and in onStart and onResume, this stub only
     * dispatches the event for the activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
    }

    private void dispatch(Lifecycle.Event event) {
        // From API 29 the activity callbacks report the events instead.
        if (android.os.Build.VERSION.SDK_INT < 29 && getActivity() != null) {
            ActivityLifecycleInjector.attachLifecycleObserver(getActivity(), event);
        }
    }

    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle bundle) { }
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            ActivityLifecycleInjector.attachLifecycleObserver(activity, Lifecycle.Event.ON_CREATE);
        }
        public void onActivityStarted(Activity activity) { }
        public void onActivityPostStarted(Activity activity) {
            ActivityLifecycleInjector.attachLifecycleObserver(activity, Lifecycle.Event.ON_START);
        }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPostResumed(Activity activity) {
            ActivityLifecycleInjector.attachLifecycleObserver(activity, Lifecycle.Event.ON_RESUME);
        }
        public void onActivityPrePaused(Activity activity) {
            ActivityLifecycleInjector.attachLifecycleObserver(activity, Lifecycle.Event.ON_PAUSE);
        }
        public void onActivityPaused(Activity activity) { }
        public void onActivityPreStopped(Activity activity) {
            ActivityLifecycleInjector.attachLifecycleObserver(activity, Lifecycle.Event.ON_STOP);
        }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
        public void onActivityPreDestroyed(Activity activity) {
            ActivityLifecycleInjector.attachLifecycleObserver(activity, Lifecycle.Event.ON_DESTROY);
        }
        public void onActivityDestroyed(Activity activity) { }
    }
}
