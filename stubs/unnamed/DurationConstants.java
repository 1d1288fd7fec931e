// Stand-in for the billing SDK's dispatcher internals (not served): durations, which are kept in milliseconds here.
package unnamed;

public final class DurationConstants {
    // The unit durations are kept in (milliseconds), as a TimeUnit ordinal.
    public static final int defaultUnit = java.util.concurrent.TimeUnit.MILLISECONDS.ordinal();

    public static long toMillis(long duration) {
        return duration;
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static long times(int factor, long duration) {
        return factor * duration;
    }

    public static Object box(long duration) {
        return Long.valueOf(duration);
    }
}
