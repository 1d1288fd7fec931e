// Stand-in for an ads SDK's platform info (not served; merged name c): keeps the app set id
// info once it is read.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class c {
    public AppSetIdInfo appSetIdInfo;

    public static void a(c platform, AppSetIdInfo info) {
        platform.appSetIdInfo = info;
    }
}
