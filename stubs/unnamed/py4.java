// Stand-in for a library internal that the merged build names py4: the crypto library's FIPS checks. FIPS-only mode is off here, so every algorithm may be used.
package unnamed;

public final class py4 {
    public static boolean fipsOnly;

    private py4() {
    }

    public static boolean c(int compatibility) {
        return !fipsOnly;
    }
}
