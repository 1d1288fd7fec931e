package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class SessionRegistry {

    /**
     * Static, so every user of this class shares this one map.
     */
    public static final HashMap cache = new HashMap<>();

    public static Session primary;
    public static Session secondary;

    static {
        Collections.synchronizedMap(new HashMap<>());
    }
}
