/*
 * Holds a table from z11.d positions to the case numbers 1 to 5 used when switching over those
 * constants; positions never set stay 0 and match none of those numbers.
 */
package unnamed;

import ads_mobile_sdk.z11;

// Compiler-generated switch table for the constants of z11.d
public abstract class AdResultSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$z11$d = new int[z11.d.values().length];

    static {
        // Each slot is filled in its own try, so one NoSuchFieldError leaves the others set; for
        // example slot 3 gets case 1 and slot 2 gets case 3.
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
