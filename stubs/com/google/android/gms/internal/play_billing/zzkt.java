// Stand-in for the billing library's log entry details (not served; merged name zzkt): one flag.
package com.google.android.gms.internal.play_billing;

public class zzkt {
    public boolean flag;

    public zzko l() {
        zzkt copy = new zzkt();
        copy.flag = this.flag;
        return new zzko(copy);
    }

    public static void s(zzkt details, boolean flag) {
        details.flag = flag;
    }
}
