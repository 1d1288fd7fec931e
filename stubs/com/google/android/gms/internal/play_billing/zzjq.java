// Stand-in for the billing library's builder of a call result (zzju) as the merged build names it
// (zzjq; not served).
package com.google.android.gms.internal.play_billing;

public class zzjq extends zzgl {
    public zzjq(zzju message) {
        super(message);
    }

    public void h(int responseCode) {
        ((zzju) this.b).responseCode = responseCode;
    }

    public void g(zzjs reason) {
        ((zzju) this.b).reason = reason;
    }
}
