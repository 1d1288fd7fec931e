// Stand-in for the realtime database's ValueEventListener (not served): hears a query's whole
// result once at registration and again after each change.
package unnamed;

public interface SnapshotListener {
    void onDataChange(SnapshotResult snapshot);
}
