// Stand-in for the billing library's builder of a failed-call log entry (zzjl) as the merged build
// names it (zzjj; not served).
package com.google.android.gms.internal.play_billing;

public class zzjj extends zzgl {
    public zzjj(zzjl message) {
        super(message);
    }

    // The result (response code, message, reason) the entry reports.
    public void g(zzjq result) {
        ((zzjl) this.b).result = (zzju) result.d();
    }

    // The call type the entry is about.
    public void j(int type) {
        ((zzjl) this.b).type = type;
    }
}
