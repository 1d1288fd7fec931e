// Stand-in for the realtime database's index tree as the merged build names it (NodeTree): subtrees and the children at a path.
package unnamed;

public interface NodeTree {
    NodeTree subtree(CancelTag path);

    Iterable childrenAt(CancelTag path);

    Iterable childrenOf(ItemCacheControl node);
}
