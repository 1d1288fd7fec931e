/*
 * Process-wide static state: a synchronized map cache and two Session slots, primary and
 * secondary.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class SessionRegistry {

    public static final Map cache;

    public static Session primary;
    public static Session secondary;

    static {
        cache = Collections.synchronizedMap(new HashMap<>());
    }
}
