// Stand-in for the Firebase auth client's internal password sign-in response (not served): id token (b), refresh token (a), expiry seconds (c).
package com.google.android.gms.internal.firebase_auth_api;

public class zzamb implements zzain {
    public String a;
    public String b;
    public long c;
}
