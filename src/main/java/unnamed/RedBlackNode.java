/*
 * Non-empty node of a left-leaning red-black tree that is changed by copying: insert and remove
 * walk down by comparator, rebuild each node on the path through replace or copyWithChildren, and
 * rebalance on the way back up. Colors travel as ints, 1 for red and anything else for black, and
 * RedNode and BlackNode carry them. Empty children are EmptyTree.INSTANCE, not null, so child
 * methods need no null checks. inOrderVisit yields entries in comparator order.
 */
package unnamed;

import java.util.Comparator;

public abstract class RedBlackNode implements TreeNode {
    public final Object key;
    public final Object value;
    public TreeNode left;
    public final TreeNode right;

    /**
     * Rotations copy this value onto the new subtree root, so the root keeps the color of the node
     * it displaces.
     */
    public int getColor() {
        return 2;
    }

    public void setLeft(RedBlackNode newLeft) {
        this.left = newLeft;
    }

    /**
     * Copies this node with each non-null argument swapped in; the base version always builds a
     * BlackNode, and a null value keeps the old value.
     */
    public RedBlackNode replace(Object key, Object value, TreeNode left, TreeNode right) {
        Object newKey = key == null ? this.key : key;
        Object newValue = value == null ? this.value : value;
        TreeNode newLeft = left == null ? this.left : left;
        TreeNode newRight = right == null ? this.right : right;
        return new BlackNode(newKey, newValue, newLeft, newRight);
    }

    @Override
    public final TreeNode insert(Object key, Iterable elements, Comparator comparator) {
        int cmp = comparator.compare(key, this.key);
        // An equal key replaces both key and value with elements, so re-inserting a key overwrites
        // it instead of adding a node.
        RedBlackNode node = (RedBlackNode) (cmp < 0 ?
                replace(null, null, left.insert(key, elements, comparator), null)
                : cmp == 0 ?
                replace(key, elements, null, null)
                : replace(null, null, null, right.insert(key, elements, comparator)));
        return node.balance();
    }

    public final RedBlackNode balance() {
        RedBlackNode node = this;

        TreeNode right1 = this.right;

        // Inline left rotation: this node, made red, takes right1.left as its right child, and
        // right1 becomes the root with this node's color.
        if (right1.isRed() && !left.isRed()) {
            RedBlackNode replaced = copyWithChildren(1, null, ((RedBlackNode) right1).left);
            node = (RedBlackNode) right1.copyWithColor(getColor(), replaced, null);
        }

        // A red left child with a red left child is fixed by rotating right; if that leaves two
        // red children, the next step flips them.
        if (node.left.isRed() && ((RedBlackNode) node.left).left.isRed()) {
            node = node.rotateRight();
        }

        if (node.left.isRed() && node.right.isRed()) {
            node = node.flipColors();
        }

        return node;
    }

    public final RedBlackNode flipColors() {
        TreeNode newLeft = left.copyWithColor(left.isRed() ? 2 : 1, null, null);

        TreeNode newRight = right.copyWithColor(right.isRed() ? 2 : 1, null, null);

        int newColor = isRed() ? 2 : 1;

        return copyWithChildren(newColor, newLeft, newRight);
    }

    @Override
    public final TreeNode copyWithColor(int color, RedBlackNode newLeft, RedBlackNode newRight) {
        RedBlackNode newRedBlackNode = copyWithChildren(color, newLeft, newRight);
        return newRedBlackNode;
    }

    @Override
    public final TreeNode remove(Object key, Comparator comparator) {
        RedBlackNode result;

        // Before descending left, a red is borrowed from the right when the left child and its
        // left child are both black, so the removal below never hits a lone black node.
        if (comparator.compare(key, this.key) < 0) {
            RedBlackNode temp = this;
            if (!this.left.isEmpty() && !this.left.isRed() && !((RedBlackNode) this.left).left.isRed()) {
                temp = moveRedLeft();
            }

            result = temp.replace(null, null, temp.left.remove(key, comparator), null);
        } else {
            RedBlackNode curr = this;
            if (this.left.isRed()) {
                curr = curr.rotateRight();
            }

            // Mirror of moveRedLeft for the right side: flip colors, and if that puts two reds on
            // the left, rotate right and flip back.
            if (!curr.right.isEmpty() && !curr.right.isRed() && !((RedBlackNode) curr.right).left.isRed()) {
                curr = curr.flipColors();
                if (curr.left.getLeft().isRed()) {
                    curr = curr.rotateRight().flipColors();
                }
            }

            TreeNode rightChild = curr.right;
            if (comparator.compare(key, curr.key) == 0) {
                if (rightChild.isEmpty()) {
                    return EmptyTree.INSTANCE;
                }

                // A matched node takes the key and value of the smallest node in its right
                // subtree, and removeMin drops that node from the subtree.
                TreeNode minNode = rightChild.getMin();
                result = curr.replace(minNode.getKey(), minNode.getValue(), null, ((RedBlackNode) rightChild).removeMin());
            } else {
                result = curr.replace(null, null, null, curr.right.remove(key, comparator));
            }
        }

        return result.balance();
    }

    public final RedBlackNode moveRedLeft() {
        RedBlackNode node = flipColors();
        // A red on the right child's left is moved across by a right rotation of the right child,
        // an inline left rotation here, and a final flip.
        if (node.right.getLeft().isRed()) {
            node = node.replace(null, null, null, ((RedBlackNode) node.right).rotateRight());

            TreeNode rightChild = node.right;

            RedBlackNode leftChild = node.copyWithChildren(1, null, ((RedBlackNode) rightChild).left);

            node = (RedBlackNode) rightChild.copyWithColor(node.getColor(), leftChild, null);

            node = node.flipColors();
        }
        return node;
    }

    public final TreeNode removeMin() {
        if (this.left.isEmpty()) {
            return EmptyTree.INSTANCE;
        }

        RedBlackNode node = this;
        if (!this.left.isRed() && !this.left.getLeft().isRed()) {
            node = node.moveRedLeft();
        }

        return node.replace(null, null, ((RedBlackNode) node.left).removeMin(), null).balance();
    }

    public final RedBlackNode rotateRight() {

        // Example: this is black 5 with red left 3 whose right is 4; the result is 3 with 5's
        // color, whose right is a red copy of 5 holding 4 as its left.
        TreeNode pivotRight = ((RedBlackNode) left).right;
        RedBlackNode newRight = copyWithChildren(1, pivotRight, null);
        RedBlackNode leftPivot = (RedBlackNode) left;
        RedBlackNode pivotFromLeft = (RedBlackNode) leftPivot.copyWithColor(getColor(), null, newRight);
        return pivotFromLeft;
    }

    // Color 1 builds a red node, any other color a black one; null children keep the current ones.
    public final RedBlackNode copyWithChildren(int color, TreeNode newLeft, TreeNode newRight) {
        if (newLeft == null) {
            newLeft = left;
        }
        if (newRight == null) {
            newRight = right;
        }
        Object key = this.key;
        Object value = this.value;
        if (color == 1) {
            return new RedNode(key, value, newLeft, newRight);
        }
        return new BlackNode(key, value, newLeft, newRight);
    }

    @Override
    public final TreeNode getMin() {
        if (left.isEmpty()) {
            return this;
        } else {
            return left.getMin();
        }
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final TreeNode getLeft() {
        return left;
    }

    @Override
    public final TreeNode getRight() {
        return right;
    }

    @Override
    public final TreeNode getMax() {
        if (this.right.isEmpty()) {
            return this;
        } else {
            return this.right.getMax();
        }
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    public RedBlackNode(Object key, Object value, TreeNode node, TreeNode node2) {
        EmptyTree emptyNode = EmptyTree.INSTANCE;

        this.key = key;
        this.value = value;
        // Null children become EmptyTree.INSTANCE, keeping the no-null rule the other methods rely
        // on.
        if (node == null) {
            node = emptyNode;
        }

        this.left = node;
        if (node2 == null) {
            node2 = emptyNode;
        }

        this.right = node2;
    }

    @Override
    public final void inOrderVisit(BillingRequestFactory billingRequestFactory) {
        left.inOrderVisit(billingRequestFactory);
        billingRequestFactory.visit(key, value);
        right.inOrderVisit(billingRequestFactory);
    }
}
