// Stand-in for a library internal that the merged build names zzjz (not served): only what ServiceDispatcher, TaskRunnable2 use.
package com.google.android.gms.internal.play_billing;

public class zzjz {
    public static final zzjz BROADCAST_ACTION_UNSPECIFIED = new zzjz();

    public static final zzjz IN_APP_BILLING_RESULT_UPDATE_ACTION = new zzjz();
}
