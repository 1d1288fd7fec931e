// Stand-in for the realtime database's immutable tree by path as the merged build names it (PathTree): a value and the subtrees below it.
package unnamed;

public class PathTree {
    public static final PathTree EMPTY = new PathTree(null, new PathChildren());
    public final Object value;
    public final PathChildren children;

    public PathTree(Object value, PathChildren children) {
        this.value = value;
        this.children = children;
    }

    public PathTree child(PathKey key) {
        PathTree child = (PathTree) this.children.get(key);
        return child != null ? child : EMPTY;
    }

    public Object valueAt(NodePath path) {
        PathTree tree = this;
        for (Object key : path.keys) {
            tree = tree.child((PathKey) key);
        }
        return tree.value;
    }
}
