/*
 * Deep-copies a JSON tree by rebuilding every object and array node recursively while sharing leaf
 * values. An object node is built from a map and exposes one as field a, and an array node is
 * built from a list and is iterable. deepCopy recurses into each value, so the copy shares no
 * container with the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class JsonTreeCopier {
    /** Recursively rebuilds objects and arrays; any other element is returned as it is. */
    public static po2 deepCopy(po2 jsonElement) {
        if (jsonElement instanceof lp2) {
            lp2 objectElement = (lp2) jsonElement;
            Set entrySet = objectElement.a.entrySet();
            EntryComparator comparator = new EntryComparator((byte) 3);
            // Entries pass through xg0.M0 with an EntryComparator before copying, so the new map's
            // order follows that result.
            Iterable iterable = (Iterable) xg0.M0((Iterable) entrySet, comparator);
            int capacity = k23.i0(zg0.h0(iterable, 10));
            // The map capacity from k23.i0 is never allowed below 16.
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                linkedHashMap.put(entry.getKey(), deepCopy((po2) entry.getValue()));
            }
            return new lp2(linkedHashMap);
        } else if (!(jsonElement instanceof ao2)) {
            return jsonElement;
        } else {
            Iterable iterable2 = (Iterable) jsonElement;
            ArrayList arrayList = new ArrayList(zg0.h0(iterable2, 10));
            Iterator iterator2 = iterable2.iterator();
            while (iterator2.hasNext()) {
                po2 jsonElement2 = (po2) iterator2.next();
                arrayList.add(deepCopy(jsonElement2));
            }
            return new ao2(arrayList);
        }
    }

    /**
     * Returns the shared MapWrapperSerializer2 instance.
     */
    public final dr2 serializer() {
        return MapWrapperSerializer2.INSTANCE;
    }
}
