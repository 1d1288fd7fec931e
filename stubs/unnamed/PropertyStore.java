// Stand-in for a library internal that the merged build names PropertyStore: only the members the app's code uses.
package unnamed;

import java.util.HashSet;
public interface PropertyStore {

    void put(PropertyKey propertyKey, HashSet hashSet);

    Object asMap();
}
