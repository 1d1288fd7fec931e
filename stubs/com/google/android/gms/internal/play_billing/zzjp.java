// Stand-in for the billing library's log entry of a successful store call as the merged build names
// it (zzjp; not served): the call type and the log format version.
package com.google.android.gms.internal.play_billing;

public class zzjp {
    public int type;
    public zzkn version;

    public static zzgl s() {
        return new zzgl(new zzjp());
    }

    public static void r(zzjp entry, int type) {
        entry.type = type;
    }

    public static void v(zzjp entry, zzkn version) {
        entry.version = version;
    }

    @Override
    public String toString() {
        return "success{type=" + this.type + ", version=" + this.version + "}";
    }
}
