// Stand-in for the billing library's log context (not served; merged name zzkg): the attempt
// counter and a time offset in milliseconds.
package com.google.android.gms.internal.play_billing;

public class zzkg {
    public static final zzkg E = new zzkg();
    public int counter;
    public long timeMillis;

    public zzke l() {
        zzkg copy = new zzkg();
        copy.counter = this.counter;
        copy.timeMillis = this.timeMillis;
        return new zzke(copy);
    }

    public static void E(zzkg context, int counter) {
        context.counter = counter;
    }
}
