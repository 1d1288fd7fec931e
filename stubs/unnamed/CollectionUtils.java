// Stand-in for the standard library's collection helpers (under the merged build's name).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class CollectionUtils {

    public static ArrayList arrayListOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }

    // The elements of the first collection that the second does not hold, in the first's order.
    public static java.util.Set subtract(Iterable first, java.util.Collection second) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet();
        for (Object element : first) {
            if (!second.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }

    // The first element; an empty collection is an error.
    public static Object first(Object collection) {
        java.util.Iterator it = ((Iterable) collection).iterator();
        if (!it.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    // A new list with the collection's elements in iteration order.
    public static java.util.List toList(java.util.Collection collection) {
        return new java.util.ArrayList(collection);
    }

    // The elements of both, first then second.
    public static java.util.List concat(Iterable first, java.util.Collection second) {
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object element : first) {
            result.add(element);
        }
        result.addAll(second);
        return result;
    }
}
