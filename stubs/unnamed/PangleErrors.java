// Stand-in for the second ad network's mediation adapter (not served): the adapter's error for an SDK error code and message.
package unnamed;

import com.google.android.gms.ads.AdError;

public final class PangleErrors {
    public static final String SDK_ERROR_DOMAIN = "com.ads.network";

    public static AdError create(int code, String message) {
        return new AdError(code, message, SDK_ERROR_DOMAIN);
    }
}
