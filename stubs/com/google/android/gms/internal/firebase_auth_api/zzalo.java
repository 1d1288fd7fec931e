// Stand-in for a library internal that the merged build names zzalo (not served): only what OfflineInfoManager uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzalo {
    public java.util.List a;
}
