// Stand-in for a library internal that the merged build names zzw (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzw {
    public Object arg0;

    public zzw(Object arg0) {
        this.arg0 = arg0;
    }
}
