// Stand-in for kotlin's map helpers as the merged build names them (MapUtils).
package unnamed;

public final class MapUtils {
    private MapUtils() {
    }

    // The initial capacity a hash map needs to hold the given number of entries without rehashing.
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    // A new map with the entries of both; the second map wins on equal keys.
    public static java.util.LinkedHashMap merge(java.util.Map first, java.util.Map second) {
        java.util.LinkedHashMap result = new java.util.LinkedHashMap(first);
        result.putAll(second);
        return result;
    }
}
