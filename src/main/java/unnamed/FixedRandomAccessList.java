/*
 * Abstract ProtoListBase subclass tagged RandomAccess, built by passing false to the base
 * constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FixedRandomAccessList extends ProtoListBase implements RandomAccess {
    protected FixedRandomAccessList() {
        super(false);
    }
}
