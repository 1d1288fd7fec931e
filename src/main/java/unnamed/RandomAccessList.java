/*
 * Abstract y47 subclass marked with RandomAccess, adding no members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends y47 implements RandomAccess
{
}
