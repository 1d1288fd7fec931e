// Stand-in for a library internal that the merged build names zzalh: only the members the app's code uses.
package com.google.android.gms.internal.firebase_auth_api;

import unnamed.*;

public class zzalh {
    public static Object e;
}
