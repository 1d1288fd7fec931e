// Stand-in for a library internal that the merged build names zzaga: only the members the app's code uses.
package com.google.android.gms.internal.firebase_auth_api;

import unnamed.*;

import com.google.android.gms.internal.firebase_auth_api.zzamp;
import com.google.android.gms.internal.firebase_auth_api.zzalh;
import com.google.android.gms.internal.firebase_auth_api.zzahz;
import com.google.android.gms.internal.firebase_auth_api.zzaga;
public interface zzaga {
    Object a = null;

    public static void b(zzalh zzalh, Object obj, String str, Boolean booleanValue, Object obj4, zzahz zzahz, SharedStateHolder sharedStateHolder) {
    }

    public static void c(zzaga zzaga, zzamp zzamp, zzahz zzahz, SharedStateHolder sharedStateHolder) {
    }
}
