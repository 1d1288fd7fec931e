/*
 * Node for an integer range from start to end, with a link to a next node and a map of entries;
 * construction requires start <= end.
 */
package unnamed;

import java.util.HashMap;

public final class RangeNode {
   public final HashMap entries = new HashMap(0);
   public RangeNode next;
   public int start;
   public final int end;

   public RangeNode(int start, int end) {
      // For start > end, checkArgument(false) is called and null is thrown, so the constructor
      // never returns normally.
      if (start > end) {
         BaseMessage.checkArgument(false);
         throw null;
      } else {
         this.start = start;
         this.end = end;
         this.next = null;
      }
   }

   public final String toString() {
      String stringVal = String.valueOf(System.identityHashCode(this));
      return HashUtils.buildString(new StringBuilder(stringVal.length() + 4), "Node", System.identityHashCode(this));
   }
}
