// Stand-in for kotlin's array-backed EnumEntries as the merged build names it: a read-only list over values().
package unnamed;

import java.util.AbstractList;

public final class ArrayEnumEntries<E> extends AbstractList<E> implements EnumEntries<E> {
    private final E[] entries;

    public ArrayEnumEntries(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return this.entries[index];
    }

    @Override
    public int size() {
        return this.entries.length;
    }
}
