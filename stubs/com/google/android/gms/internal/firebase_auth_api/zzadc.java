// Stand-in for a library internal that the merged build names zzadc (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzadc {
    public static final zzadc NIST_P256 = new zzadc();

    public static final zzadc NIST_P384 = new zzadc();

    public static final zzadc NIST_P521 = new zzadc();
}
