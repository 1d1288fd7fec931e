// Stand-in for a media player's integer helpers as the merged build names them (BuildUtils).
package unnamed;

public final class BuildUtils {
    private BuildUtils() {
    }

    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
