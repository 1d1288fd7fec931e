// Stand-in for the standard library's random source (under the merged build's name).
package unnamed;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(Random random) {
        this.random = random;
    }

    /** A number from 0 up to, not including, bound. */
    public int nextIntBounded(int bound) {
        return random.nextInt(bound);
    }

    /** A number from first to last, both included. */
    public long nextLongInRange(long first, long last) {
        if (first > last) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + first + ".." + last);
        }
        return first + (long) (random.nextDouble() * (last - first + 1));
    }
}
