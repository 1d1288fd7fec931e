// Stand-in for kotlin's collection helpers as a further merged name (CollectionUtils2).
package unnamed;

import java.util.Collection;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    // The size of a collection, or the given default for any other iterable.
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
