// Stand-in for the kotlin stdlib's collection plus under its merged name xg0: the collection's
// items followed by the added ones, as a new list.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class xg0 {
    private xg0() {
    }

    public static List J0(Iterable added, Collection collection) {
        ArrayList result = new ArrayList(collection);
        for (Object item : added) {
            result.add(item);
        }
        return result;
    }
}
