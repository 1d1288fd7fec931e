// Stand-in for the Firebase auth client's internal account-info request (not served): whether it returns a token (r) and the id token (e).
package com.google.android.gms.internal.firebase_auth_api;

public class zzamn {
    public boolean r;
    public String e;
}
