// Stand-in for a library internal that the merged build names ClientSession (not served): only what BinderDeathHandler, ServiceDispatcher use.
package unnamed;

public class ClientSession {
    // The tasks still pending, guarded by lock.
    public final Object lock = new Object();
    public final java.util.Set<com.google.android.gms.tasks.TaskCompletionSource> pending = new java.util.HashSet<>();
}
