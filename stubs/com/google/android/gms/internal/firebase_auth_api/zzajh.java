// Stand-in for a library internal that the merged build names zzajh: only the members the app's code uses.
package com.google.android.gms.internal.firebase_auth_api;

import unnamed.*;

public interface zzajh {

    public static void zza(String str) {
    }
}
