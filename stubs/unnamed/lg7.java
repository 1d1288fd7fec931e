// Stand-in for the kotlin stdlib's listOf(element) under its merged name lg7.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class lg7 {
    private lg7() {
    }

    public static List y(Object element) {
        return Collections.singletonList(element);
    }
}
