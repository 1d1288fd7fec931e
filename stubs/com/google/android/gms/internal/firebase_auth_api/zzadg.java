// Stand-in for the auth library's bundled crypto engine factories (not served; merged name
// zzadg): f makes key factories.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

public final class zzadg {
    public static final zzadg f = new zzadg();

    private zzadg() {
    }

    public Object a(String algorithm) throws GeneralSecurityException {
        return KeyFactory.getInstance(algorithm);
    }
}
