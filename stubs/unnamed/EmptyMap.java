package unnamed;

import java.util.Collections;
import java.util.Map;

// Stand-in for the standard library's empty read-only map object (not public there): the one
// shared empty map.
public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMap() {
    }
}
