package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        // Touches the class so that its static initializer has run
        int classInit = LifecycleReport.classInit;
        // Every created activity gets the report fragment, after LifecycleReport's class
        // initialisation.
        ActivityLifecycleInjector.injectReportFragment(activity);
    }
}
