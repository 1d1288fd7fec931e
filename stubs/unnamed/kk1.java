// Stand-in for kotlin's array-backed enum-entries list as the merged build names it (kk1): a read-only list over values().
package unnamed;

import java.util.AbstractList;

public final class kk1 extends AbstractList implements jk1 {
    private final Object[] entries;

    public kk1(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return this.entries[index];
    }

    @Override
    public int size() {
        return this.entries.length;
    }
}
