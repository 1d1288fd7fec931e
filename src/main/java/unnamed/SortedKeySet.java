/*
 * Presents a balanced tree root and a comparator as a sorted set. Lookups walk down from the root,
 * comparing keys, and stop at nodes that report isEmpty rather than at null. Adding or removing a
 * key wraps the tree returned by insert or remove in a new set that shares the comparator.
 * Iteration, bounds, size and in-order visits are delegated to the root.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;

public final class SortedKeySet extends SortedSetBase {

   public final TreeNode root;
   public final Comparator comparator;

   public SortedKeySet(TreeNode root, Comparator comparator) {
      this.root = root;
      this.comparator = comparator;
   }

   @Override
   public final Object getValueFor(Element2 element) {
      TreeNode node = findNode(element);
      return node != null ? node.getValue() : null;
   }

   /**
    * Binary search: go left when the key is smaller, right when larger, and return null on
    * reaching an empty node.
    */
   public final TreeNode findNode(Object key) {
      TreeNode node = root;
      while (!node.isEmpty() ) {
         int cmp = comparator.compare(key, node.getKey());
         if (cmp < 0) {
            node = node.getLeft();
         } else if (cmp == 0) {
            return node;
         } else {
            node = node.getRight();
         }
      }
      return null;
   }

   @Override
   public final Iterator descendingIterator() {
      return new TreeIterator(root, comparator, true);
   }

   @Override
   public final boolean contains(Object key) {
      return findNode(key) != null;
   }

   @Override
   public final SortedSetBase headSet(Iterable key, Object subLoader) {
      TreeNode insertedTree = root.insert(subLoader, (Iterable) key, comparator);
      TreeNode pt = ((RedBlackNode) insertedTree).copyWithChildren(2, null, null);
      return new SortedKeySet(pt, comparator);
   }

   @Override
   public final SortedSetBase withoutKey(Object key) {
      // An absent key returns this same instance with no rebuild; otherwise the tree without the
      // key is recoloured and wrapped in a new set.
      if (!this.contains(key)) {
         return this;
      } else {
         return new SortedKeySet(root.remove(key, comparator).copyWithColor(2, null, null), comparator);
      }
   }

   @Override
   public final Iterator iterator() {
      return new TreeIterator(root, comparator, false);
   }

   @Override
   public final Object firstKey() {
      return root.getMin().getKey();
   }

   @Override
   public final Object lastKey() {
      return root.getMax().getKey();
   }

   /**
    * Finds the largest key below a key that must be present. Each node left by its right branch is
    * remembered as a candidate. At the key, the rightmost node of its left subtree wins if there
    * is one, else the last candidate, else null. Example with keys 2, 5 and 8 rooted at 5:
    * lowerKey(8) goes right from 5, remembering it, finds 8 with an empty left side and returns 5.
    */
   @Override
   public final Object lowerKey(Object key) {
      Object result = null;
      for (TreeNode node = root; !node.isEmpty(); ) {
         int cmp = comparator.compare(key, node.getKey());
         if (cmp == 0) {
            if (!node.getLeft().isEmpty()) {
               result = node.getLeft();
               while (!((TreeNode) result).getRight().isEmpty()) {
                  result = ((TreeNode) result).getRight();
               }
               result = ((TreeNode) result).getKey();
            } else if (result != null) {
               result = ((TreeNode) result).getKey();
            }
            return result;
         }
         if (cmp < 0) {
            node = node.getLeft();
         } else {
            result = node;
            node = node.getRight();
         }
      }

      // Reaching an empty node means the key is absent, which goes to Checks.fail.
      Checks.fail(key, "Couldn't find predecessor key of non-present key: ");
      return null;
   }

   @Override
   public final void forEachNode(BillingRequestFactory callback) {
      root.inOrderVisit(callback);
   }

   @Override
   public final boolean isEmpty() {
      return root.isEmpty();
   }

   @Override
   public final Comparator comparator() {
      return comparator;
   }

   @Override
   public final int size() {
      return root.size();
   }
}
