// Stand-in for the standard library's asSequence of an iterator (merged helper name): the
// iterator's items as a once-only Iterable.
package unnamed;

import java.util.Iterator;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static Iterable asSequence(Iterator iterator) {
        return () -> iterator;
    }
}
