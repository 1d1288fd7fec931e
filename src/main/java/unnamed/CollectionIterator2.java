/*
 * Fail-fast iterator over a BuilderMap that yields, depending on kind, an entry view, the key or
 * the value at each position. Every next call checks the stored modification count, reads at
 * nextIndex, records that index as lastReturned, and calls advance to move to the next position.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator2 extends BaseCollectionIterator implements Iterator, MarkerIterator {
    /**
     * 0 yields MapEntryView objects, 1 yields keys, and any other value yields values; the index
     * handling is identical for all three.
     */
    public final byte kind;

    public CollectionIterator2(BuilderMap builderMap, byte kind) {
        super(0);
        this.kind = kind;
        this.map = builderMap;
        this.lastReturned = -1;
        // Snapshot taken at construction and checked by checkForModification at the start of each
        // next call.
        this.expectedModCount = builderMap.modCount;
        // Called once here so nextIndex is already positioned before the first next call.
        advance();
    }

    @Override
    public final Object next() {
        Object obj = null;
        switch (this.kind) {
            case 0: {
                checkForModification();
                int i = this.nextIndex;
                BuilderMap builderMap = (BuilderMap) this.map;
                // At or past size nothing is read and Dispatcher2.throwNoSuchElement is called
                // instead.
                if (i < builderMap.size) {
                    this.nextIndex = i + 1;
                    this.lastReturned = i;
                    // The view is built from the map and index i instead of a key and value pair.
                    obj = new MapEntryView(builderMap, i);
                    advance();
                } else {
                    Dispatcher2.throwNoSuchElement();
                }
                return obj;
            }
            case 1: {
                checkForModification();
                int i2 = this.nextIndex;
                BuilderMap builderMap2 = (BuilderMap) this.map;
                if (i2 < builderMap2.size) {
                    this.nextIndex = i2 + 1;
                    this.lastReturned = i2;
                    obj = builderMap2.keys[i2];
                    advance();
                } else {
                    Dispatcher2.throwNoSuchElement();
                }
                return obj;
            }
            default: {
                checkForModification();
                int i3 = this.nextIndex;
                BuilderMap builderMap3 = (BuilderMap) this.map;
                if (i3 < builderMap3.size) {
                    this.nextIndex = i3 + 1;
                    this.lastReturned = i3;
                    Object[] values = builderMap3.values;
                    // lastReturned was just set to i3, so this reads values[i3].
                    obj = values[this.lastReturned];
                    advance();
                } else {
                    Dispatcher2.throwNoSuchElement();
                }
                return obj;
            }
        }
    }
}
