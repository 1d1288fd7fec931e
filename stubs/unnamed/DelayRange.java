// Stand-in for the billing SDK's dispatcher internals (not served): how long a dispatched task may wait: a range in milliseconds.
package unnamed;

public enum DelayRange {
    NONE(0L, 0L),
    DEFAULT(0L, 5000L),
    LONG(5000L, 10000L);

    private final long min;
    private final long max;

    DelayRange(long min, long max) {
        this.min = min;
        this.max = max;
    }

    public long minDelay() {
        return min;
    }

    public long maxDelay() {
        return max;
    }
}
