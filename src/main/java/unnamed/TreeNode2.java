/*
 * Red-black node that always reports itself red, with color 1.
 */
package unnamed;

public final class TreeNode2 extends RedBlackNode {
    @Override
    public final int getColor() {
        return 1;
    }

    @Override
    public final boolean isRed() {
        return true;
    }

    public TreeNode2(Object obj, Object obj2, TreeNode treeNode, TreeNode treeNode2) {
        super(obj, obj2, treeNode, treeNode2);
    }

    /**
     * Each null argument keeps this node's current key, value or child, so replace can never set a
     * field to null; the result is a new red node, and this one is left as it was.
     */
    @Override
    public final RedBlackNode replace(Object obj, Object obj2, TreeNode treeNode, TreeNode treeNode2) {
        if (obj == null) {
            obj = this.key;
        }
        if (obj2 == null) {
            obj2 = this.value;
        }
        if (treeNode == null) {
            treeNode = this.left;
        }
        if (treeNode2 == null) {
            treeNode2 = this.right;
        }
        return new TreeNode2(obj, obj2, treeNode, treeNode2);
    }

    @Override
    public final int size() {
        // Counts recursively, so both children must be non-null objects that have their own size.
        return this.left.size() + 1 + this.right.size();
    }
}
