// Stand-in for the billing library's log envelope (not served; merged name zzkw): the context and
// the one entry it carries.
package com.google.android.gms.internal.play_billing;

public class zzkw {
    public zzkg context;
    public Object entry;

    public static zzku t() {
        return new zzku(new zzkw());
    }

    public static void s(zzkw envelope, zzlk action) {
        envelope.entry = action;
    }

    public static void u(zzkw envelope, zzjl event) {
        envelope.entry = event;
    }

    public static void v(zzkw envelope, zzjp entry) {
        envelope.entry = entry;
    }

    public static void w(zzkw envelope, zzjx request) {
        envelope.entry = request;
    }

    public static void x(zzkw envelope, zzkd update) {
        envelope.entry = update;
    }

    public static void r(zzkw envelope, zzlg state) {
        envelope.entry = state;
    }

    @Override
    public String toString() {
        return "log{context=" + this.context + ", entry=" + this.entry + "}";
    }
}
