/*
 * Abstract Set base whose final size() delegates to the subclass's getSize(). Both constructors do
 * nothing.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class IntSetBase extends AbstractSet implements Set, CollectionMarker {
    public IntSetBase() {}

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public IntSetBase(int i) {}
}
