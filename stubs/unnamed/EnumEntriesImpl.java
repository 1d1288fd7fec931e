// Stand-in for kotlin's list of an enum's constants as a further merged name (EnumEntriesImpl): the constants in declaration order, read-only.
package unnamed;

import java.util.AbstractList;


public final class EnumEntriesImpl<E> extends AbstractList<E> implements EnumEntries<E> {
    private final E[] entries;

    public EnumEntriesImpl(E[] entries) {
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
