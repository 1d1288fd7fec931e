// Stand-in for androidx DataStore's mutable preferences as the merged build names them (PropertyStore): values by key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;


public class PropertyStore {
    private final LinkedHashMap values = new LinkedHashMap();

    public Object get(PropertyKey key) {
        return this.values.get(key);
    }

    public void put(PropertyKey key, Object value) {
        this.values.put(key, value);
    }

    public void remove(PropertyKey key) {
        this.values.remove(key);
    }

    public Map asMap() {
        return this.values;
    }
}
