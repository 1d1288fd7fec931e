// Stand-in for kotlin's EnumEntries list type as the merged build names it: the constants of an enum in order.
package unnamed;

import java.util.List;

public interface EnumEntries<E> extends List<E> {
}
