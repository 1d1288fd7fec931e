// Stand-in for the billing library's log format version as the merged build names it (zzkn; not
// served).
package com.google.android.gms.internal.play_billing;

public class zzkn {
    public int version;

    public static zzgl r() {
        return new zzgl(new zzkn());
    }

    public static void s(zzkn info, int version) {
        info.version = version;
    }

    @Override
    public String toString() {
        return String.valueOf(this.version);
    }
}
