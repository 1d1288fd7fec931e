/*
 * Abstract list base that adds the RandomAccess marker to BaseList, declaring fast indexed access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList3 extends BaseList implements RandomAccess {
}
