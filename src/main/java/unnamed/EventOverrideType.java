/*
 * Two constants; the static block pairs code 0 with NOT_SET and code 5 with EVENT_OVERRIDE in a
 * local SparseArray.
 */
package unnamed;

import android.util.SparseArray;

public enum EventOverrideType {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        SparseArray<EventOverrideType> array = new SparseArray<>();
        array.put(0, NOT_SET);
        array.put(5, EVENT_OVERRIDE);
    }
}
