// Stand-in for a library internal that the merged build names zzkn (not served): only what TaskRunnable2 uses.
package com.google.android.gms.internal.play_billing;

public class zzkn {
}
