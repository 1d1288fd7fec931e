// Stand-in for the realtime database's node as the merged build names it (DataNode): a value with named children.
package unnamed;

public interface DataNode {
    DataNode getChild(PathKey key);
}
