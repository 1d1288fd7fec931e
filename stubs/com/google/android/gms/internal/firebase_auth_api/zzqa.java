// Stand-in for the auth library's bundled X25519 key agreement (not served; merged name zzqa): no
// X25519 implementation is bundled here, so making one fails.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public final class zzqa {
    private zzqa() {
    }

    public static zzpz b() throws GeneralSecurityException {
        throw new GeneralSecurityException("X25519 is not available");
    }
}
