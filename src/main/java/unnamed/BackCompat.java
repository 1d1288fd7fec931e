/*
 * Static helpers that wrap newer Android platform overloads: package lookups taking
 * PackageInfoFlags, a class-typed parcelable extra read, ResolveInfoFlags creation, and
 * OnBackInvokedDispatcher registration. They need a platform level that provides these types,
 * since each method calls them directly.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {

    public static PackageInfo getAndroidPackageInfo(PackageManager pm, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo("android", flags);
    }

    public static void requirePackageInfo(PackageManager pm, String packageName,
                                          PackageManager.PackageInfoFlags info) throws PackageManager.NameNotFoundException {
        // The returned PackageInfo is discarded; the call is useful only for the
        // NameNotFoundException it throws when the package is absent.
        pm.getPackageInfo(packageName, info);
    }

    public static PackageInfo getVendingPackageInfo(PackageManager pm,
                                                    PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo("com.android.vending", flags);
    }

    public static Object readTelemetryControlInfo(Intent intent) {
        // Returns null when the intent carries no extra under this key.
        return intent.getParcelableExtra("lpTelemetryControlInfo", com.inmobi.media.gq.class);
    }

    public static void registerDefaultCallbackObject(OnBackInvokedDispatcher dispatcher,
                                                     OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void registerOverlayBackCallback(OnBackInvokedDispatcher dispatcher,
                                                   BackCallbackAdapter callback) {
        // Overlay priority is ranked above default priority, so this callback gets back events
        // before default-priority ones.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static void registerDefaultCallback(OnBackInvokedDispatcher dispatcher,
                                               BackCallbackAdapter callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static OnBackInvokedCallback asBackCallback(Object value) {
        // Throws ClassCastException for anything that is not a callback; isBackCallback can be
        // checked first.
        return (OnBackInvokedCallback) value;
    }

    public static boolean isBackCallback(Object value) {
        return value instanceof OnBackInvokedCallback;
    }

    public static android.content.pm.PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        // Zero means no resolve flags are set.
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
