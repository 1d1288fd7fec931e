// Stand-in for the kotlin stdlib's empty list object (merged name ui1).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ui1 {
    public static final List a = Collections.EMPTY_LIST;

    private ui1() {
    }
}
