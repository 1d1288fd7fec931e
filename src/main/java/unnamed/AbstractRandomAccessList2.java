/*
 * Abstract base list combining BaseList with RandomAccess and ListContract.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList2 extends BaseList implements RandomAccess, ListContract {
}
