/*
 * Edits the string-keyed map reached through r1.Z on the builder's instance b, removing or putting
 * entries, and offers a read-only view of it.
 */
package unnamed;

import ads_mobile_sdk.r1;
import ads_mobile_sdk.vz0;
import ads_mobile_sdk.z11;

import java.util.Collections;
import java.util.Map;

public final class MapEditor extends z11.a {
    public MapEditor(z11 defaultInstance) {
        super(defaultInstance);
    }

    public final void removeEntry(String str) {
        // getClass() throws NullPointerException for a null key before anything is changed.
        str.getClass();
        d$4();
        r1 defaultInstanceForType = (r1) b;
        // If d() on the map is false, c0 stores f() of it before the edit; both mutators take this
        // step first.
        if (!r1.Z(defaultInstanceForType).d()) {
            r1.c0(defaultInstanceForType, r1.Z(defaultInstanceForType).f());
        }
        r1.Z(defaultInstanceForType).remove(str);
    }

    public final void putEntry(String str,vz0 value) {
        str.getClass();
        d$4();
        r1 defaultInstanceForType = (r1) b;
        if (!r1.Z(defaultInstanceForType).d()) {
            r1.c0(defaultInstanceForType, r1.Z(defaultInstanceForType).f());
        }
        r1.Z(defaultInstanceForType).put(str, value);
    }

    public final Map asMap() {
        // The returned view rejects changes, so edits must go through removeEntry or putEntry.
        return Collections.unmodifiableMap(Collections.unmodifiableMap(r1.Z((r1)b)));
    }
}
