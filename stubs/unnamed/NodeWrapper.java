// Stand-in for the realtime database's indexed node (not served): the node a snapshot or a child
// entry holds.
package unnamed;

public final class NodeWrapper {
    public final TreeNode node;

    public NodeWrapper(TreeNode node) {
        this.node = node;
    }

    public static NodeWrapper wrap(TreeNode node) {
        return new NodeWrapper(node);
    }
}
