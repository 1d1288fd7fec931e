// Stand-in for the billing library's logged call result as the merged build names it (zzju; not
// served): response code, debug message and the reason it failed.
package com.google.android.gms.internal.play_billing;

public class zzju {
    public int responseCode;
    public String debugMessage = "";
    public zzjs reason;

    public static zzjq s() {
        return new zzjq(new zzju());
    }

    public static void u(zzju result, String debugMessage) {
        result.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "result{code=" + this.responseCode + ", message=" + this.debugMessage + ", reason=" + this.reason + "}";
    }
}
