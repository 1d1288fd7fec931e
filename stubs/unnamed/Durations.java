// Stand-in for the standard library's duration helpers (merged helper name): the unit durations
// are kept in (milliseconds) and a length of time in that unit as milliseconds.
package unnamed;

public final class Durations {
    public static final int unit = 1;

    private Durations() {
    }

    public static Long toMillis(long value) {
        return value;
    }
}
