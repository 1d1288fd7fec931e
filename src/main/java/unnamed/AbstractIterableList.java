/*
 * Gives every subclass a final iterator built by wrapping this list in an IndexedIterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractIterableList extends BaseCollection{
    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this);
    }
}
