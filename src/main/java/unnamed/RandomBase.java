/*
 * Random source that forwards each call to the current thread's ThreadLocalRandom, unless
 * getRandom is overridden.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomBase extends RandomSource {
   public Random getRandom() {
      return ThreadLocalRandom.current();
   }

   // upper bitCount bits of a random int; 0 when bitCount is 0
   @Override
   public final int nextBits(int bitCount) {
      // The shift count is taken mod 32, so bitCount 0 shifts by 0, and the mask -bitCount>>31 is
      // then 0. For bitCount 8, the mask is -1 and the top 8 bits remain.
      return this.getRandom().nextInt() >>> 32 - bitCount & -bitCount >> 31;
   }

   @Override
   public final double nextDoubleRaw() {
      return this.getRandom().nextDouble();
   }

   @Override
   public final int nextInt() {
      return this.getRandom().nextInt();
   }

   @Override
   public final int nextIntBounded(int until) {
      return this.getRandom().nextInt(until);
   }

   @Override
   public final long nextLong() {
      return this.getRandom().nextLong();
   }

   public RandomBase() {
      super(0);
   }
}
