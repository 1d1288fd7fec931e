// Stand-in for the mobile ads SDK (not served): whether the SDK has started, and its status.
package unnamed;

import android.content.Context;

public final class AdSdkUtils {

    public static boolean isInitialized() {
        return SdkRegistry.current.initialized;
    }

    /** Starts the SDK; it needs no network to start, only to load ads. */
    public static void initialize(Context context) {
        SdkRegistry.current.initialized = true;
    }

    public static SdkStatus getInitializer() {
        return SdkRegistry.current;
    }
}
