/*
 * Base for lists marked RandomAccess that hands false to the ListBase constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends ListBase implements RandomAccess
{
    protected AbstractRandomAccessList() {
        super(false);
    }
}
