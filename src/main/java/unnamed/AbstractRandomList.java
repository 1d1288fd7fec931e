/*
 * Abstract base for random-access lists; it passes false to the BaseList constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends BaseList implements RandomAccess {
    protected AbstractRandomList() {
        super(false);
    }
}
