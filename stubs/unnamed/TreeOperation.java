// Stand-in for the realtime database's operation as the merged build names it (TreeOperation): applied at a path, narrowed to a child.
package unnamed;

public abstract class TreeOperation {
    public final NodePath path;

    public TreeOperation(NodePath path) {
        this.path = path;
    }

    public abstract TreeOperation forChild(PathKey key);
}
