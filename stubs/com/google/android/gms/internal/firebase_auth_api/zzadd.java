// Stand-in for the auth library's bundled crypto point formats (not served; merged name zzadd).
package com.google.android.gms.internal.firebase_auth_api;

public enum zzadd {
    UNCOMPRESSED
}
