// Stand-in for the billing library's broadcast log entry (not served; merged name zzkd): its
// type, action, result and purchase result.
package com.google.android.gms.internal.play_billing;

public class zzkd {
    public int type;
    public zzjz action;
    public zzju result;
    public zzld purchaseResult;

    public static zzgl r() {
        return new zzgl(new zzkd());
    }

    public static void w(zzkd entry, int type) {
        entry.type = type;
    }

    public static void s(zzkd entry, zzjz action) {
        entry.action = action;
    }

    public static void t(zzkd entry, zzju result) {
        entry.result = result;
    }

    // Clears the action.
    public static void u(zzkd entry) {
        entry.action = zzjz.BROADCAST_ACTION_UNSPECIFIED;
    }

    public static void v(zzkd entry, zzld purchaseResult) {
        entry.purchaseResult = purchaseResult;
    }
}
