// Stand-in for a library's shared empty map (not served; merged name).
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class AnalyticsParams {
    public static final Map EMPTY = Collections.emptyMap();

    private AnalyticsParams() {
    }
}
