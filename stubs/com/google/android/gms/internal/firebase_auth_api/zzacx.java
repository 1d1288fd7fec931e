// Stand-in for the auth library's bundled crypto helpers (not served; merged name zzacx): byte
// string concatenation.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.ByteArrayOutputStream;

public final class zzacx {
    private zzacx() {
    }

    public static byte[] b(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
