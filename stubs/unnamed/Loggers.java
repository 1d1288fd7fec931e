// Stand-in for a closer's logger holder (merged name Loggers).
package unnamed;

import java.util.logging.Logger;

public final class Loggers {
    public static final Logger log = Logger.getLogger("Closer");

    private Loggers() {
    }
}
