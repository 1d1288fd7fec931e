/*
 * Small Android UI helpers: a clamped progress percentage, a minutes:seconds text, and system UI
 * flags set on a view by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public abstract class UiUtils {

    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    public static int percentage(long loaded, long target) {
        int currentPercentage = 0;

        // A zero or negative target gives 0; otherwise the ratio is truncated and clamped, e.g. 1
        // of 3 gives 33 and 5 of 4 gives 100.
        if (target > 0) {
            currentPercentage = (int) (((loaded * 1.0) / target) * 100);
        }

        return Math.min(Math.max(0, currentPercentage), 100);
    }

    public static String formatDuration(long millis) {
        StringBuilder time = new StringBuilder();

        // Minutes come from the full value before the hour remainder is taken, so they can run
        // past 59: 3,725,000 ms gives 62 minutes and 5 seconds, shown as "62:05".
        long minutes = millis / 60000;
        millis %= 3600000;
        long seconds = (millis % 60000) / 1000;

        if (minutes >= 10) {
            time.append(minutes);
        } else if (minutes > 0) {
            time.append(0).append(minutes);
        } else {
            time.append("00");
        }

        time.append(":");

        if (seconds >= 10) {
            time.append(seconds);
        } else if (seconds > 0) {
            time.append(0).append(seconds);
        } else {
            time.append("00");
        }

        return time.toString();
    }

    public static void setImmersiveMode(final View v, boolean visible) {

        // return if view is null
        if (v == null) {
            return;
        }

        // When visible, all flags are cleared with 0. When hidden, the immersive flag set is used
        // on API 19 and up, fullscreen with low profile on 16 to 18, and low profile alone below
        // that.
        if (visible) {
            v.setSystemUiVisibility(0);
        } else {
            if (SDK_VERSION >= 19) {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (SDK_VERSION >= 16) {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }
}
