/*
 * Routes lifecycle events for a framework Activity. One method forwards an event to the activity's
 * registry when the activity owns one. The other registers lifecycle callbacks on API 29 and above
 * and adds a headless report fragment under a fixed tag.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;

public abstract class ActivityLifecycleInjector {
   public static void attachLifecycleObserver(Activity activity, Lifecycle.Event event) {
      if (activity instanceof LifecycleRegistryOwner) {
         LifecycleRegistry tracker = ((LifecycleRegistryOwner) activity).getLifecycle();
         if (tracker != null) {
            tracker.handleLifecycleEvent(event);
         }
      }
   }

   public static void injectReportFragment(Activity activity) {
      if (Build.VERSION.SDK_INT >= 29) {
         activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.LifecycleCallbacks());
      }

      FragmentManager fragmentManager = activity.getFragmentManager();
      // The tag lookup keeps repeated calls from adding a second fragment, and
      // executePendingTransactions makes the add take effect immediately.
      if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         fragmentManager.executePendingTransactions();
      }
   }
}
