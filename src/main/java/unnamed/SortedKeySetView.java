/*
 * SortedSet view over the keys of a SortedMap that MultiSetOwner holds as b, tied to a
 * ModCountHolder multimap. Ordering queries go straight to the map, and headSet, subSet and
 * tailSet wrap the matching SortedMap range view in a new instance that shares the same multimap.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MultiSetOwner implements SortedSet {
    public final ModCountHolder multimap;

    public SortedMap getSortedMap() {
        // b must hold a SortedMap or the cast throws; first() and last() throw
        // NoSuchElementException when it is empty.
        return (SortedMap) this.b;
    }

    public SortedKeySetView(ModCountHolder multimap, SortedMap owner) {
        super(multimap, owner);
        this.multimap = multimap;
    }

    @Override
    public final Comparator comparator() {
        return this.getSortedMap().comparator();
    }

    @Override
    public final Object first() {
        return this.getSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object object) {
        SortedMap sortedMap = this.getSortedMap().headMap(object);
        return new SortedKeySetView(this.multimap, sortedMap);
    }

    @Override
    public final Object last() {
        return this.getSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object object, Object object2) {
        SortedMap sortedMap = this.getSortedMap().subMap(object, object2);
        return new SortedKeySetView(this.multimap, sortedMap);
    }

    @Override
    public SortedSet tailSet(Object object) {
        SortedMap sortedMap = this.getSortedMap().tailMap(object);
        return new SortedKeySetView(this.multimap, sortedMap);
    }
}
