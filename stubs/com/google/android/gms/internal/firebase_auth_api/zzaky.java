// Stand-in for a library internal that the merged build names zzaky (not served): only what OfflineInfoManager uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzaky {
    // f: the provider entries; j: whether the user is new; k: the user's metadata.
    public zzalo f;
    public Boolean j;
    public unnamed.yc7 k;
}
