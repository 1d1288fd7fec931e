package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleInjector {
   public static void attachLifecycleObserver(Activity activity, LifecycleEvent event) {
      if (activity instanceof LifecycleProvider) {
         LifecycleTracker tracker = ((LifecycleProvider) activity).getSource();
         if (tracker != null) {
            tracker.handleEvent(event);
         }
      }
   }

   public static void injectReportFragment(Activity activity) {
      if (Build.VERSION.SDK_INT >= 29) {
         activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.LifecycleCallbacks());
      }

      FragmentManager fragmentManager = activity.getFragmentManager();
      if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         fragmentManager.executePendingTransactions();
      }
   }
}
