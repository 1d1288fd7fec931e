// Stand-in for the Firebase auth client's internal phone sign-in request (not served): the id token it carries (e).
package com.google.android.gms.internal.firebase_auth_api;

public class zzamu {
    public String e;
}
