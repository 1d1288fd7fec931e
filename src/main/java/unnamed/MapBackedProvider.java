/*
 * ValueProvider whose get returns the inherited field a; the constructor hands its LinkedHashMap
 * straight to the superclass.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapBackedProvider extends ads_mobile_sdk.e implements ValueProvider {

    @Override
    public final Object get() {
        return this.a;
    }

    public MapBackedProvider(LinkedHashMap map) {
        super(map);
    }
}
