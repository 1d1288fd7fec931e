// Stand-in for the realtime database's sync point as the merged build names it (SyncNode): the views at one path.
package unnamed;

import java.util.List;


public interface SyncNode {
    boolean hasCompleteView();

    Object getCompleteView();

    List getQueryViews();

    DataNode getCompleteServerCache(NodePath path);

    java.util.ArrayList applyOperation(TreeOperation operation, WriteView writes, DataNode serverCache);
}
