/*
 * Holds two shared timeout values, each computed once when the class loads by passing 5000 and
 * 10000 milliseconds through mb2.b0.
 */
package unnamed;

public abstract class TimeoutDefaults {
    public static final long SHORT_TIMEOUT;
    public static final long LONG_TIMEOUT;

    static {
        int ignored = DurationConstants.DEFAULT;
        TimeUnit2 unit = TimeUnit2.MILLISECONDS;
        SHORT_TIMEOUT = mb2.b0(5000L, unit);
        LONG_TIMEOUT = mb2.b0(10000L, unit);
    }
}
