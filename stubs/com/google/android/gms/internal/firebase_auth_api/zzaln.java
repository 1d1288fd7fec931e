// Stand-in for a library internal that the merged build names zzaln (not served): only what OfflineInfoManager uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzaln {
    // d: the provider id; e: the value set for that provider.
    public String d;
    public String e;
}
