// Stand-in for the standard library's map filter as the merged build names it (PluginExceptionHelper):
// a copy of a map without the entries whose value is null.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginExceptionHelper {
    private PluginExceptionHelper() {
    }

    public static Map filterNotNullValues(Map map) {
        LinkedHashMap result = new LinkedHashMap();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (e.getValue() != null) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }
}
