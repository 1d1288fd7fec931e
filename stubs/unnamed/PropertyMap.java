// Stand-in for the billing SDK's diagnostics property builder (not served; merged name): the
// properties of one diagnostics event, in the order they were put.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyMap {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public PropertyMap() {
    }

    public void put(String key, Object value) {
        this.values.put(key, value);
    }

    public Map<String, Object> build() {
        return new LinkedHashMap<>(this.values);
    }
}
