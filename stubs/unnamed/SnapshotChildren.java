// Stand-in for the realtime database's snapshot children (not served): the children of a snapshot
// in query order, each with its key and subtree.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SnapshotChildren implements Iterable<ChildEntry> {
    public final SnapshotResult parent;
    public final Iterator<ChildEntry> iterator;
    private final ArrayList<ChildEntry> entries = new ArrayList<>();

    public SnapshotChildren(SnapshotResult parent) {
        this.parent = parent;
        Object data = parent.indexed.node.data;
        if (data instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) data).entrySet()) {
                entries.add(new ChildEntry(new ChildKey(entry.getKey()), new TreeNode(entry.getValue())));
            }
        }
        this.iterator = entries.iterator();
    }

    @Override
    public Iterator<ChildEntry> iterator() {
        return entries.iterator();
    }
}
