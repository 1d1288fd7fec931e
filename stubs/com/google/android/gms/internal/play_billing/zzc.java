// Stand-in for the billing library's logging helper as the merged build names it (zzc; not served):
// i() logs a warning with its cause.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class zzc {
    public static void i(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
