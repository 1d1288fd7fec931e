// Stand-in for the collections library's concurrent map under the merged name g23 (not served):
// a hashes a key, b(hash) picks the segment (one segment here) and b(hash, key) finds the stored
// entry of an equal key.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class g23 extends ConcurrentHashMap<Object, Object> {
    public static int j = 0;
    public final p13 builder;
    public final Object entryHelper;

    public g23(p13 builder, Object entryHelper) {
        this.builder = builder;
        this.entryHelper = entryHelper;
    }

    public final int a(Object key) {
        return key.hashCode();
    }

    public final g23 b(int hash) {
        return this;
    }

    public final s13 b(int hash, Object key) {
        for (Object stored : keySet()) {
            if (stored.hashCode() == hash && stored.equals(key)) {
                return new s13(stored);
            }
        }
        return null;
    }
}
