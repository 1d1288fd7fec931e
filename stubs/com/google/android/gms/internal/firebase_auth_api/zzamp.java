// Stand-in for a library internal that the merged build names zzamp: only the members the app's code uses.
package com.google.android.gms.internal.firebase_auth_api;

import unnamed.*;

public interface zzamp {
}
