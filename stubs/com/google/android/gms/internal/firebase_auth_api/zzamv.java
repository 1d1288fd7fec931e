// Stand-in for the Firebase auth client's internal phone sign-in response (not served): tokens, whether the user is new (d), and a temporary proof (e, f).
package com.google.android.gms.internal.firebase_auth_api;

public class zzamv implements zzain {
    public String a;
    public String b;
    public long c;
    public Boolean d;
    public String e;
    public String f;
}
