// Stand-in for the realtime database's iterable of child snapshots as the merged build names it (ChildList): the children in order and the query (with its reference) they came from.
package unnamed;

import java.util.Iterator;

public class ChildList {
    public final SnapshotResult query;
    public final Iterator iterator;

    public ChildList(SnapshotResult query) {
        this.query = query;
        this.iterator = query.getChildren().iterator();
    }
}
