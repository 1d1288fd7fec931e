// Stand-in for a library internal that the merged build names zzakx (not served): only what OfflineInfoManager uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzakx implements zzain {
    // The account lookup response: a_3.a holds the returned users.
    public zzalo a_3;
}
