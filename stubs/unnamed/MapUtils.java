// Stand-in for kotlin's map helpers as the merged build names them (MapUtils).
package unnamed;

public final class MapUtils {
    // Map helpers of the subscriber attribute cache (the standard library's toMap/plus/minus).
    public static java.util.Map readOnly(java.util.Map map) {
        return java.util.Collections.unmodifiableMap(map);
    }

    public static java.util.Map fromPairs(java.util.List pairs) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((ValuePair) pair).first, ((ValuePair) pair).second);
        }
        return map;
    }

    public static java.util.Map fromPairSequence(ResultPair sequence) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        MappingIterator pairs = new MappingIterator(sequence);
        while (pairs.hasNext()) {
            ValuePair pair = (ValuePair) pairs.next();
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static java.util.Map minusKey(Object key, java.util.Map map) {
        java.util.LinkedHashMap copy = new java.util.LinkedHashMap(map);
        copy.remove(key);
        return copy;
    }

    public static java.util.Map plus(java.util.Map first, java.util.Map second) {
        java.util.LinkedHashMap copy = new java.util.LinkedHashMap(first);
        copy.putAll(second);
        return copy;
    }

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

    // Puts each pair (Listener2) of the list into the map (the standard library's putAll of pairs).
    public static void putAll(java.util.Map map, Iterable pairs) {
        for (Object pair : pairs) {
            map.put(((Listener2) pair).first, ((Listener2) pair).second);
        }
    }

    // A map of the given pairs, in order (the standard library's mapOf).
    public static java.util.Map mapOf(Listener2[] pairs) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        putAll(map, java.util.Arrays.asList(pairs));
        return map;
    }

    // The value of a key that must be present (the standard library's getValue).
    public static Object getValue(Object key, java.util.Map map) {
        if (!map.containsKey(key)) {
            throw new java.util.NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return map.get(key);
    }
}
