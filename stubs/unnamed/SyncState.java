// Stand-in for a library's synchronised state (not served; merged name): the payloads it holds, by
// id.
package unnamed;

import java.util.LinkedHashMap;

public class SyncState {
    public final LinkedHashMap<String, Payload> payloads = new LinkedHashMap<>();
}
