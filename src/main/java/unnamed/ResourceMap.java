/*
 * Holder for one HashMap, entries, which stays null because the constructor does nothing.
 */
package unnamed;

import java.util.HashMap;

public final class ResourceMap {



	public HashMap entries;



	public ResourceMap() {



	}
}
