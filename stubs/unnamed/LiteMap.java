// Stand-in for a small map of a merged library (not served; merged build name LiteMap).
package unnamed;

import java.util.HashMap;

public final class LiteMap extends HashMap {
}
