// Stand-in for the standard library's list helpers (under the merged build's name).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListUtils {

    /** A read-only copy of the list. */
    public static List copyOf(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }

    // Adds every element of the first list to the second.
    public static boolean addAll(java.util.Collection elements, java.util.Collection destination) {
        return destination.addAll(elements);
    }
}
