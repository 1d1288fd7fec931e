// Stand-in for a library internal that the merged build names zzjj (not served): only what MeasurementQueryTask, ServiceDispatcher, TaskRunnable2 use.
package com.google.android.gms.internal.play_billing;

public class zzjj {
}
