// Stand-in for the realtime database's server-write steps as the merged build names them (PathOperationTask): kind 0 applies a server overwrite.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;


public class PathOperationTask implements Callable {
    public final SyncTree syncTree;
    public final NodePath path;
    public final DataNode data;
    public final byte kind;

    public PathOperationTask(SyncTree syncTree, NodePath path, DataNode data, byte kind) {
        this.syncTree = syncTree;
        this.path = path;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
