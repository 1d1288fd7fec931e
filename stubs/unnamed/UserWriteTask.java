// Stand-in for the realtime database's user-write steps as the merged build names them (UserWriteTask): kind 0 records an overwrite.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;


public class UserWriteTask implements Callable {
    public final SyncTree syncTree;
    public final boolean visible;
    public final NodePath path;
    public final DataNode newDataUnresolved;
    public final long writeId;
    public final DataNode newData;
    public final byte kind;

    public UserWriteTask(SyncTree syncTree, boolean visible, NodePath path, DataNode newDataUnresolved, long writeId, DataNode newData, byte kind) {
        this.syncTree = syncTree;
        this.visible = visible;
        this.path = path;
        this.newDataUnresolved = newDataUnresolved;
        this.writeId = writeId;
        this.newData = newData;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Only stores writeId as the last write id and returns no events; the database's sync tree
        // also records the overwrite and raises events.
        this.syncTree.pendingWrites.lastWriteId = this.writeId;
        return new ArrayList();
    }
}
