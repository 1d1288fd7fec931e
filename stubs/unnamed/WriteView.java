// Stand-in for the realtime database's writes seen from one path as the merged build names it (WriteView), kind 1 for the pending user writes.
package unnamed;

public class WriteView {
    public final NodePath path;
    public final PendingWrites writes;
    public final byte kind;

    public WriteView(NodePath path, PendingWrites writes, byte kind) {
        this.path = path;
        this.writes = writes;
        this.kind = kind;
    }
}
