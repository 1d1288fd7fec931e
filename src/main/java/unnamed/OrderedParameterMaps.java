/*
 * Holds a map and a LinkedHashMap; the constructor throws NullPointerException if either
 * LinkedHashMap argument is null, before any field is set.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderedParameterMaps
{
    public final Map map;
    public final LinkedHashMap linkedMap;

    public OrderedParameterMaps(final Map map, final LinkedHashMap linkedMap, final LinkedHashMap linkedHashMap) {
        linkedMap.getClass();
        linkedHashMap.getClass();
        this.map = map;
        this.linkedMap = linkedMap;
    }
}
