// Stand-in for the realtime database's path as the merged build names it (NodePath): a list of child keys.
package unnamed;

import java.util.ArrayList;
import java.util.List;


public final class NodePath {
    public static final NodePath EMPTY = new NodePath(new ArrayList());
    public final List keys;

    public NodePath(List keys) {
        this.keys = keys;
    }

    public boolean isEmpty() {
        return this.keys.isEmpty();
    }

    public PathKey getFront() {
        return this.keys.isEmpty() ? null : (PathKey) this.keys.get(0);
    }

    public NodePath popFront() {
        return this.keys.isEmpty() ? this : new NodePath(new ArrayList(this.keys.subList(1, this.keys.size())));
    }

    public NodePath child(PathKey key) {
        ArrayList keys = new ArrayList(this.keys);
        if (key != null) {
            keys.add(key);
        }
        return new NodePath(keys);
    }

    // The part of the second path below the first.
    public static NodePath relative(NodePath from, NodePath to) {
        return new NodePath(new ArrayList(to.keys.subList(Math.min(from.keys.size(), to.keys.size()), to.keys.size())));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodePath && ((NodePath) o).keys.equals(this.keys);
    }

    @Override
    public int hashCode() {
        return this.keys.hashCode();
    }
}
