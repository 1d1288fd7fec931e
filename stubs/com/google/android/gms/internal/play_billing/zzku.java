// Stand-in for the billing library's log envelope builder (not served; merged name zzku).
package com.google.android.gms.internal.play_billing;

public class zzku extends zzgl {
    public zzku(zzkw message) {
        super(message);
    }

    public void g(zzkg context) {
        ((zzkw) this.b).context = context;
    }
}
