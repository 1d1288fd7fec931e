// Stand-in for kotlin's collection helpers as a further merged name (IterableUtils).
package unnamed;

import java.util.Collection;


public final class IterableUtils {
    private IterableUtils() {
    }

    // Adds every element of the first to the second.
    public static boolean addAll(Iterable elements, Collection destination) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= destination.add(element);
        }
        return changed;
    }
}
