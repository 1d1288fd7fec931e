// Stand-in for a library internal that the merged build names ListenerHolder (not served): only what AnimationState3, DataNotifier, SharedStateHolder, TaskInvoker use.
package com.google.android.gms.common.api.internal;

public interface ListenerHolder {
}
