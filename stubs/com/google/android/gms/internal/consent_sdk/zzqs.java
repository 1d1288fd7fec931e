// Stand-in for the consent SDK's shaded charset constants (not served; merged name zzqs).
package com.google.android.gms.internal.consent_sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class zzqs {
    public static final Charset a = StandardCharsets.UTF_8;

    private zzqs() {
    }
}
