/*
 * Passes the given map unchanged to BaseMapWrapper and adds nothing of its own.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper2 extends BaseMapWrapper {

	public MapWrapper2(Map map) {
		super(map);
	}
}
