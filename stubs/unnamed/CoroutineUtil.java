// Stand-in for the standard library's range helpers (under the merged build's name).
package unnamed;

public final class CoroutineUtil {

    /** A random number of milliseconds within the range, from the default random source. */
    public static long randomInRange(DurationRange range) {
        return DefaultRandom.defaultSource.nextLongInRange(range.first, range.last);
    }
}
