// Stand-in for the billing library's log context builder (not served; merged name zzke).
package com.google.android.gms.internal.play_billing;

public class zzke extends zzgl {
    public zzke(zzkg message) {
        super(message);
    }

    public void j(long timeMillis) {
        ((zzkg) this.b).timeMillis = timeMillis;
    }
}
