// Stand-in for the auth library's bundled charset constants (not served; merged name zzuf).
package com.google.android.gms.internal.firebase_auth_api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class zzuf {
    public static final Charset a = StandardCharsets.UTF_8;

    private zzuf() {
    }
}
