/*
 * Pairs a name with a list of items; the list reference is stored as given, not copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public static final int ZERO;

    static {
        ZERO = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public final String name;
    public final List items;

    public NamedList(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
