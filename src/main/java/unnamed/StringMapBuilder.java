/*
 * Builder of z11$a type that edits the string-keyed map held by its ads_mobile_sdk.vz0 message.
 * Each mutator calls d$4() first and then replaces the map with the result of f() whenever d()
 * returns false, before applying the change.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class StringMapBuilder extends z11$a {
    public StringMapBuilder(ads_mobile_sdk.z11 defaultInstance) {
        super(defaultInstance);
    }

    public final void

    removeEntry(String str) {
        // A null key throws NullPointerException here, before the builder is touched.
        Objects.requireNonNull(str);
        d$4();
        ads_mobile_sdk.vz0 message = (ads_mobile_sdk.vz0) this.b;
        // Replace the map with a mutable copy before changing it.
        if (!ads_mobile_sdk.vz0.Y(message).d()) {
            ads_mobile_sdk.vz0.Z(message, ads_mobile_sdk.vz0.Y(message).f());
        }
        ads_mobile_sdk.vz0.Y(message).remove(str);
    }

    public final void

    putEntry(String str, ads_mobile_sdk.w9 value) {
        Objects.requireNonNull(str);
        d$4();
        ads_mobile_sdk.vz0 message = (ads_mobile_sdk.vz0) this.b;
        if (!ads_mobile_sdk.vz0.Y(message).d()) {
            ads_mobile_sdk.vz0.Z(message, ads_mobile_sdk.vz0.Y(message).f());
        }
        ads_mobile_sdk.vz0.Y(message).put(str, value);
    }

    public final void

    putAllEntries(Map map) {
        d$4();
        ads_mobile_sdk.vz0 message = (ads_mobile_sdk.vz0) this.b;
        if (!ads_mobile_sdk.vz0.Y(message).d()) {
            ads_mobile_sdk.vz0.Z(message, ads_mobile_sdk.vz0.Y(message).f());
        }
        ads_mobile_sdk.vz0.Y(message).putAll(map);
    }

    public final Map

    getEntries() {
        // Returns a read-only view, so callers cannot change the map through it.
        return Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.vz0.Y((ads_mobile_sdk.vz0) this.b)));
    }
}
