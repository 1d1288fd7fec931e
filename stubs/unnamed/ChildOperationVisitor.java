// Stand-in for the realtime database's per-child operation step as the merged build names it (ChildOperationVisitor): applies an operation to one subtree.
package unnamed;

import java.util.ArrayList;


public class ChildOperationVisitor {
    public final SyncTree syncTree;
    public final DataNode serverCache;
    public final WriteView writes;
    public final TreeOperation operation;
    public final ArrayList events;

    public ChildOperationVisitor(SyncTree syncTree, DataNode serverCache, WriteView writes, TreeOperation operation, ArrayList events) {
        this.syncTree = syncTree;
        this.serverCache = serverCache;
        this.writes = writes;
        this.operation = operation;
        this.events = events;
    }

    public void visit(PathKey key, PathTree child) {
        TreeOperation childOperation = this.operation.forChild(key);
        if (childOperation != null) {
            this.events.addAll(this.syncTree.applyToDescendants(childOperation, child, this.serverCache != null ? this.serverCache.getChild(key) : null, new WriteView(this.writes.path.child(key), this.writes.writes, (byte) 1)));
        }
    }
}
