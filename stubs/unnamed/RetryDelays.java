// Stand-in for the billing SDK's store-connection retry delays as the merged build names them (RetryDelays), in milliseconds.
package unnamed;

public final class RetryDelays {
    public static final long INITIAL_DELAY = 1000L;
    public static final long MAX_DELAY = 900000L;
    public static final long FALLBACK_MAX_DELAY = 16000L;

    private RetryDelays() {
    }
}
