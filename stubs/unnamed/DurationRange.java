// Stand-in for the billing SDK's dispatcher internals (not served): a range of milliseconds, both ends included.
package unnamed;

public final class DurationRange {
    public final long first;
    public final long last;

    public DurationRange(long first, long last) {
        this.first = first;
        this.last = last;
    }
}
