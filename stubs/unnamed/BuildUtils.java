// Stand-in for a media player's integer helpers as the merged build names them (BuildUtils).
package unnamed;

public final class BuildUtils {
    private BuildUtils() {
    }

    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    // The index of the first value at or above the key (or after equal values when not inclusive); length when none.
    public static int binarySearchCeil(long[] values, long key, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(values, key);
        if (index < 0) {
            return ~index;
        }
        if (inclusive) {
            while (index > 0 && values[index - 1] == key) {
                index--;
            }
            return index;
        }
        while (index < values.length && values[index] == key) {
            index++;
        }
        return index;
    }


    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    // value held within min..max.
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
