// Stand-in for the realtime database's data snapshot as the app's list listeners read it (merged build name DataUpdate), over the chat database stand-in's snapshot: the indexed node (filter) and its children.
package unnamed;

public class DataUpdate {
    public final SnapshotResult snapshot;
    public final Filter2 filter;

    public DataUpdate(SnapshotResult snapshot) {
        this.snapshot = snapshot;
        this.filter = Filter2.of(snapshot.indexed.node);
    }

    public ChildList children() {
        return new ChildList(this.snapshot);
    }
}
