// Stand-in for a library's sync result (not served; merged name): the record and two more result
// slots (NoValue when empty), and the sync state it came from.
package unnamed;

public class SyncResult {
    public final Object record;
    public final Object second;
    public final Object third;
    public SyncState state = new SyncState();

    public SyncResult(Object record, Object second, Object third) {
        this.record = record;
        this.second = second;
        this.third = third;
    }
}
