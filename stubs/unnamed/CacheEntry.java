// Stand-in for the crash reporter's key-value map under the merged build's name CacheEntry.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CacheEntry {
    public final Map<String, String> values = new HashMap<>();
}
