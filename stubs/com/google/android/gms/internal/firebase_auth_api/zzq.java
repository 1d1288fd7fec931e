// Stand-in for a library internal that the merged build names zzq (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzq {
    public Object arg0;

    public zzq(Object arg0) {
        this.arg0 = arg0;
    }
}
