/*
 * Table sized to the number of z11$d constants. Ordinals 3, 4, 2, 5 and 6 map to labels 1 through
 * 5 in that order; every other slot stays 0.
 */
package unnamed;

import ads_mobile_sdk.z11$d;

// Maps enum ordinals to switch case labels
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$ads_mobile_sdk$z11$d = new int[z11$d.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError skips only that entry.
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
