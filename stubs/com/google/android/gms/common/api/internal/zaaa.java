// Stand-in for a library internal that the merged build names zaaa (not served): only what ServiceDispatcher uses.
package com.google.android.gms.common.api.internal;

public class zaaa {
    // The task sources still pending.
    public final java.util.Set<com.google.android.gms.tasks.TaskCompletionSource> b = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
}
