/*
 * Builder mutators for the vt message held in field b. Each mutator calls d$4() first, then either
 * merges map entries or stores a boolean together with its presence bit.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

import java.util.Collections;
import java.util.Map;

public final class AdSettingsBuilder extends z11$a {
    public AdSettingsBuilder(ads_mobile_sdk.z11 z11) {
        super(z11);
    }

    public final void putAllValues(Map map) {
        d$4();
        ads_mobile_sdk.vt vt = (ads_mobile_sdk.vt) this.b;
        // When the stored map reports false from d(), b0 swaps in the result of its f() before the
        // putAll below.
        if (!ads_mobile_sdk.vt.Z(vt).d()) {
            ads_mobile_sdk.vt.b0(vt, ads_mobile_sdk.vt.Z(vt).f());
        }
        ads_mobile_sdk.vt.Z(vt).putAll(map);
    }

    public final void setFlagFour(boolean z) {
        d$4();
        ads_mobile_sdk.vt vt = (ads_mobile_sdk.vt) this.b;
        // ORs in bit value 4 while keeping any other bits, so a bitfield of 2 becomes 6.
        ads_mobile_sdk.vt.a0(vt, ads_mobile_sdk.vt.Y(vt) | 4);
        ads_mobile_sdk.vt.c0(vt, z);
    }

    public final void setFlagTwo(boolean z) {
        d$4();
        ads_mobile_sdk.vt vt = (ads_mobile_sdk.vt) this.b;
        ads_mobile_sdk.vt.a0(vt, ads_mobile_sdk.vt.Y(vt) | 2);
        ads_mobile_sdk.vt.d0(vt, z);
    }

    public final Map getValues() {
        return Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.vt.Z((ads_mobile_sdk.vt) this.b)));
    }
}
