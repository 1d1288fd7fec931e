// Stand-in for a library internal that the merged build names zzgl (not served): only what ServiceDispatcher, TaskRunnable2 use.
package com.google.android.gms.internal.play_billing;

public class zzgl {
}
