/*
 * Holds FEATURE_FLAG, which is always 0, and on API 30 or higher registers four values with
 * FeatureRegistry once, when the class is first initialized.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersionConstants {

    public static final int FEATURE_FLAG;

    static {
        FEATURE_FLAG = 0;
        if (Build.VERSION.SDK_INT >= 30) {
            // The returned values are not used.
            FeatureRegistry.register(Build.VERSION_CODES.R);
            FeatureRegistry.register(31);
            FeatureRegistry.register(33);
            FeatureRegistry.register(1000000);
        }
    }
}
