/*
 * Passes the map to DelegatingMap and adds no members of its own.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper extends DelegatingMap {
    public MapWrapper(Map delegate) {
        super(delegate);
    }
}
