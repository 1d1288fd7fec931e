// Stand-in for a library internal that the merged build names zza (not served): only what DeferredTask, ObjectArrayList2, OfflineInfoManager, ServiceDispatcher use.
package com.google.android.gms.internal.cloudmessaging;

public class zza {
    // The remote service's binder.
    public android.os.IBinder a;
}
