// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). j21: the SDK's log; c writes a warning.
package ads_mobile_sdk;

import android.util.Log;

public final class j21 {

    public static void c(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
