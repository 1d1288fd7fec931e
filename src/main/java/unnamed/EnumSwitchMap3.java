/*
 * Fills a lookup table with one slot per z11$d constant. Ordinals 3, 4, 2, 5 and 6 get the labels
 * 1 to 5, in that order. Each store sits in its own try that catches NoSuchFieldError.
 */
package unnamed;

import ads_mobile_sdk.z11$d;

// Maps enum ordinals to switch case labels.
public abstract class EnumSwitchMap3 {
    /**
     * Slots not set below keep 0, which matches none of the labels 1 to 5.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$z11$d = new int[z11$d.values().length];

    static {
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[6] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
