// Stand-in for a library internal that the merged build names zzog (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.measurement;

public class zzog {
    // The request to send again through the fallback call.
    public Object request;

    public Object B() {
        return this.request;
    }
}
