// Stand-in for the map of in-flight requests by key as the merged build names it (PendingRequestMap).
package unnamed;

import java.util.HashMap;


public class PendingRequestMap extends HashMap {
}
