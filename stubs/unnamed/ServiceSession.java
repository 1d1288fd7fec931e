// Stand-in for a library internal that the merged build names ServiceSession (not served): only what ServiceDispatcher uses.
package unnamed;

public class ServiceSession {
    // The tasks still pending, guarded by lock.
    public final Object lock = new Object();
    public final java.util.Set<com.google.android.gms.tasks.TaskCompletionSource> pending = new java.util.HashSet<>();
}
