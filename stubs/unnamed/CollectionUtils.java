// Stand-in for the standard library's collection helpers (under the merged build's name).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class CollectionUtils {
    /**
     * The standard library's joinToString with its defaults filled in: a null prefix, postfix or
     * truncation text counts as its default ("", "", "..."), and limit is used only when its bit
     * (8) is clear in mask, else there is no limit.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int mask) {
        int max = (mask & 8) != 0 ? -1 : limit;
        StringBuilder text = new StringBuilder(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                text.append(separator == null ? ", " : separator);
            }
            if (max >= 0 && count > max) {
                text.append(truncated == null ? "..." : truncated);
                break;
            }
            text.append(item);
        }
        return text.append(postfix == null ? "" : postfix).toString();
    }

    public static boolean addAllTo(Iterable items, java.util.Collection target) {
        boolean changed = false;
        for (Object item : items) {
            changed |= target.add(item);
        }
        return changed;
    }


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

    // A new list of the elements in the comparator's order.
    public static java.util.List sortedWith(Iterable elements, java.util.Comparator comparator) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object element : elements) {
            list.add(element);
        }
        java.util.Collections.sort(list, comparator);
        return list;
    }

    // The only element of a one-element list.
    public static Object single(java.util.List list) {
        if (list.size() != 1) {
            throw new IllegalArgumentException(list.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return list.get(0);
    }

    public static Object firstOrNull(java.util.List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
