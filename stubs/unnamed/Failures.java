// Stand-in for a library's failure report (not served; merged name): logs the object between the
// given prefix and suffix.
package unnamed;

import android.util.Log;

public final class Failures {
    private Failures() {
    }

    public static void report(Object subject, String suffix, String prefix) {
        Log.e("WM-EnqueueRunnable", prefix + subject + suffix);
    }
}
