// Stand-in for the Firebase auth client's internal token pair (not served): refresh token, access token (e) and expiry.
package com.google.android.gms.internal.firebase_auth_api;

public class zzalh implements zzain {
    public final String d;
    public final String e;
    public final Long f;

    public zzalh(String refreshToken, String accessToken, Long expiresIn) {
        this.d = refreshToken;
        this.e = accessToken;
        this.f = expiresIn;
    }
}
