package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterable<Character>, MappedMarker {
   public final char start;
   public final char endInclusive;

   static {
      new CharRange('\u0001', '\u0000');
   }

   public CharRange(char start, char endInclusive) {
      super();
      this.start = start;
      this.endInclusive = (char) ProgressionMath.lastElement(start, endInclusive, 1);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof CharRange) {
         if (this.isEmpty() && ((CharRange) other).isEmpty()) {
            return true;
         }

         CharRange range = (CharRange) other;
         if (range.start != this.start || range.endInclusive != this.endInclusive) {
            return false;
         }

         return true;
      }

      return false;
   }

   @Override
   public int hashCode() {
      return this.isEmpty() ? -1 : this.start * 31 + this.endInclusive;
   }

   public boolean isEmpty() {
      return Objects2.compare(this.start, this.endInclusive) > 0;
   }

   @Override
   public Iterator<Character> iterator() {
      return new CharRangeIterator(this.start, this.endInclusive);
   }

   @Override
   public String toString() {
      return this.start + ".." + this.endInclusive;
   }
}
