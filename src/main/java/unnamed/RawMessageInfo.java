/*
 * Keeps a default instance, an info string and an object array, and decodes a flags integer from
 * the start of the info string. getSyntax maps those flag bits to a syntax number.
 */
package unnamed;

public final class RawMessageInfo {
   public final StoreHost defaultInstance;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public RawMessageInfo(StoreHost defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
      // The flags are packed into the leading chars of the info string, 13 bits per char
      char first = this.info.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
      } else {
         int value = 8191 & first;
         int shift = 13;
         int index = 1;

         while (true) {
            int nextIndex = index + 1;
            char next = this.info.charAt(index);
            if (next < '\ud800') {
               this.flags = value | next << shift;
               return;
            }

            value |= (8191 & next) << shift;
            shift += 13;
            index = nextIndex;
         }
      }
   }

   public final int getSyntax() {
      int syntax;
      // Bit 1 takes precedence over bit 4: flags 5 gives 1, flags 4 gives 3, and neither bit gives
      // 2.
      if ((this.flags & 1) != 0) {
         syntax = 1;
      } else if ((this.flags & 4) == 4) {
         syntax = 3;
      } else {
         syntax = 2;
      }

      return syntax;
   }
}
