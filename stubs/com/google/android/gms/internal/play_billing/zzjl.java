// Stand-in for the billing library's log entry of a failed store call as the merged build names it
// (zzjl; not served): the call type, its result and the log format version.
package com.google.android.gms.internal.play_billing;

public class zzjl {
    public int type;
    public zzju result;
    public zzkn version;

    public static zzjj u() {
        return new zzjj(new zzjl());
    }

    public static void z(zzjl entry, zzkn version) {
        entry.version = version;
    }

    @Override
    public String toString() {
        return "failure{type=" + this.type + ", result=" + this.result + ", version=" + this.version + "}";
    }


    // The details (a flag) of the entry, and a builder over a copy of it.
    public zzkt details = new zzkt();

    public zzjj l() {
        zzjl copy = new zzjl();
        copy.type = this.type;
        copy.result = this.result;
        copy.version = this.version;
        copy.details = this.details;
        return new zzjj(copy);
    }

    public zzkt w() {
        return this.details;
    }

    public static void r(zzjl entry, zzkt details) {
        entry.details = details;
    }
}
