// Stand-in for the realtime database's pending user writes as the merged build names them (PendingWrites).
package unnamed;

import java.util.ArrayList;


public class PendingWrites {
    public WriteMerge visibleWrites;
    public ArrayList allWrites;
    public long lastWriteId;

    // With no writes of its own the complete cache is the server's.
    public DataNode calculateCompleteCache(NodePath path, DataNode serverCache, ArrayList writeIdsToExclude, boolean includeHiddenWrites) {
        return serverCache;
    }
}
