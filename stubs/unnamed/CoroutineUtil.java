// Stand-in for the standard library's range helpers (under the merged build's name).
package unnamed;

public final class CoroutineUtil {

    /** A random number of milliseconds within the range, from the default random source. */
    public static long randomInRange(DurationRange range) {
        return DefaultRandom.defaultSource.nextLongInRange(range.first, range.last);
    }


    // The crash reporter's check that crash handling does not run on the main thread.
    public static void verifyThread() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on a main thread");
        }
    }
}
