// Stand-in for a protocol-buffer enum of the ads SDK as the merged build names it (g20): a value has a
// number; a(number) finds the value of that number or null (the caller then uses UNRECOGNIZED). The
// stand-in defines only the default value 0.
package ads_mobile_sdk;

import java.util.HashMap;
import java.util.Map;

public class g20 {
    private static final Map<Integer, g20> BY_NUMBER = new HashMap<>();
    public static final g20 UNSPECIFIED = new g20(0);
    public static final g20 UNRECOGNIZED = new g20(-1);

    public final int number;

    private g20(int number) {
        this.number = number;
        if (number >= 0) {
            BY_NUMBER.put(number, this);
        }
    }

    public static g20 a(int i) {
        return BY_NUMBER.get(i);
    }
}
