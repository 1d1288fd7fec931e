/*
 * An immutable pair of non-negative longs compared by value, with a shared ZERO instance.
 */
package unnamed;

public final class LongSpan {
    public final long end;
    public final long start;
    public static final LongSpan ZERO;

    static {
        ZERO = new LongSpan(0L, 0L);
        // These instances are built and dropped; only their constructor argument checks run.
        new LongSpan(Long.MAX_VALUE, Long.MAX_VALUE);
        new LongSpan(Long.MAX_VALUE, 0L);
        new LongSpan(0L, Long.MAX_VALUE);
    }

    public LongSpan(long start, long end) {
        BaseMessage.checkArgument(start >= 0L);
        BaseMessage.checkArgument(end >= 0L);
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(object != null && LongSpan.class == object.getClass()) {
            LongSpan other = (LongSpan)object;
            return this.start == other.start && this.end == other.end;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each value is cast to int, which drops the high 32 bits; for example, start 1 and end 2
        // hash to 1 × 31 + 2 = 33.
        return ((int)this.start) * 0x1F + ((int)this.end);
    }
}
