// Stand-in for the Kotlin runtime's list of an enum's constants (merged build name
// EnumEntriesList): the constants in declaration order, read-only.
package unnamed;

import java.util.AbstractList;

public final class EnumEntriesList<E> extends AbstractList<E> implements EnumEntries<E> {
    public final E[] entries;

    public EnumEntriesList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
