package unnamed;

import java.util.Collections;
import java.util.List;

// Stand-in for the standard library's empty read-only list object (not public there): the one
// shared empty list.
public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
