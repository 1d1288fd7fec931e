/*
 * Extends the base FeatureCheck (built with type 2 and two strings) so that isSupported also
 * demands a condition chosen by kind. Kind 0 needs the current provider package to have a version
 * code of at least 636700000. Kind 1 needs MULTI_PROCESS support and an enabled multi-process
 * setting from the provider. Any other kind needs MULTI_PROFILE support.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.WeakHashMap;

public final class FeatureFlagCheck extends FeatureCheck
{
    public final byte kind;
    
    public FeatureFlagCheck(final byte kind, final String s, final String s2) {
        super((byte)2, s, s2);
        this.kind = kind;
    }
    
    @Override
    public final boolean isSupported() {
        switch (this.kind) {
            default: {
                return FeatureSupport.isFeatureSupported("MULTI_PROFILE") && super.isSupported();
            }
            case 1: {
                boolean multiProcessEnabled = false;
                if (super.isSupported() && FeatureSupport.isFeatureSupported("MULTI_PROCESS")) {
                    final WeakHashMap cache = ProviderPackage.cache;
                    // Kind 1 throws rather than returning false when the checker reports that the
                    // provider is not available.
                    if (!FeatureSupport.checker.isAvailable()) {
                        throw FeatureSupport.unsupported();
                    }
                    multiProcessEnabled = ProviderHolder.factory.getStatics().isMultiProcessEnabled();
                }
                return multiProcessEnabled;
            }
            case 0: {
                boolean b = false;
                if (super.isSupported()) {
                    final PackageInfo value = ProviderPackage.getCurrentPackage();
                    // A null package gives false; from API 28 the long version code is compared,
                    // below it the int versionCode.
                    b = (value != null && (Build.VERSION.SDK_INT >= 28 ? PackageVersions.longVersionCode(value) : value.versionCode) >= 636700000L);
                }
                return b;
            }
        }
    }
}
