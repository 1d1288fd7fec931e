/*
 * Builds ordinalMap, sized to LayoutUtils.valuesOf(2), setting slot 0 to 1 and slot 1 to 2; all
 * other slots stay 0.
 */
package unnamed;

public abstract class IndexSwitchMap {
    public static final int[] ordinalMap;

    static {
        int[] iArr = new int[LayoutUtils.valuesOf(2).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        ordinalMap = iArr;
    }
}
