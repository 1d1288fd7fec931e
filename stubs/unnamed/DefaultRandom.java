// Stand-in for the standard library's default random source (under the merged build's name).
package unnamed;

import java.util.Random;

public final class DefaultRandom {
    public static final RandomSource defaultSource = new RandomSource(new Random());
}
