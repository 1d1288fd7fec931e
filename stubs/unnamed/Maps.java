// Stand-in for the standard library's mapOf(pairs) (merged helper name): a map of the named
// values, in order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Maps {
    private Maps() {
    }

    public static Map fromEntries(NamedValue[] values) {
        LinkedHashMap map = new LinkedHashMap();
        for (NamedValue value : values) {
            map.put(value.name, value.value);
        }
        return map;
    }
}
