// Stand-in for the browser custom tab client (not served; merged build name lz0): finds the
// package of a browser that offers custom tabs.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class lz0 {
    private lz0() {
    }

    // The first installed package serving custom tabs (limited to packages, when given), or null.
    public static String b(Context context, List<String> packages, boolean ignoreDefault) {
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        for (ResolveInfo info : services) {
            String name = info.serviceInfo.packageName;
            if (packages == null || packages.contains(name)) {
                return name;
            }
        }
        return null;
    }
}
