package com.google.android.gms.internal.firebase_auth_api;

// Stand-in for the sign-in library's FIPS compatibility check (not served). Nothing here
// enforces FIPS-only crypto, so every algorithm class (1: not FIPS, 2: needs a FIPS module) may
// be used.
public final class zzkt {
    private zzkt() {
    }

    public static boolean a(int algorithmClass) {
        return algorithmClass == 1 || algorithmClass == 2;
    }
}
