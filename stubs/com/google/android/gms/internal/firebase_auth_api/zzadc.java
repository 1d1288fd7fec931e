// Stand-in for the auth library's bundled crypto curve types (not served; merged name zzadc), with
// the standard name of each curve.
package com.google.android.gms.internal.firebase_auth_api;

public enum zzadc {
    NIST_P256("secp256r1"),
    NIST_P384("secp384r1"),
    NIST_P521("secp521r1");

    public final String stdName;

    zzadc(String stdName) {
        this.stdName = stdName;
    }
}
