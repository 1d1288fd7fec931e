/*
 * Iterates one of three views of a map whose values are collections, with kind choosing the
 * behaviour: 0 walks a backing map's entries and yields wrapped entries, 1 walks the entries it is
 * given and yields their keys, and 2 walks the values of one MapBackedCollection. Removals keep
 * the shared totalSize count in step, subtracting a whole value collection for kinds 0 and 1 and a
 * single element for kind 2.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
    public final Iterator iterator;
    public final byte kind;
    /**
     * Holds the value collection (kind 0), the map entry (kind 1) or the delegate captured at
     * construction (kind 2); in kinds 0 and 1 a null means remove is not allowed yet.
     */
    public Object lastEntry;
    public final Object owner;

    public CollectionIterator(MapBackedCollection mapBackedCollection) {
        this.kind = (byte) 2;
        this.owner = mapBackedCollection;
        Collection collection = mapBackedCollection.delegate;
        this.lastEntry = collection;
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    /**
     * syncDelegate runs first so the owner's delegate is current; if it is now a different
     * collection from the one captured at construction, iteration fails fast with
     * ConcurrentModificationException.
     */
    public final void checkForModification() {
        MapBackedCollection mapBackedCollection = (MapBackedCollection) this.owner;
        mapBackedCollection.syncDelegate();
        if (mapBackedCollection.delegate != ((Collection) this.lastEntry)) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        byte b = this.kind;
        switch (b) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                checkForModification();
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        Iterator it = this.iterator;
        switch (b) {
            case 0:
                Map.Entry next = (Map.Entry) it.next();
                this.lastEntry = (Collection) next.getValue();
                return ((MultiMapEntries) this.owner).wrapEntry(next);
            case 1:
                Map.Entry next2 = (Map.Entry) it.next();
                this.lastEntry = next2;
                return next2.getKey();
            default:
                checkForModification();
                return it.next();
        }
    }

    @Override
    public final void remove() {
        byte b = this.kind;
        Iterator it = this.iterator;
        Object obj = this.owner;
        switch (b) {
            case 0:
                // The size is subtracted before the collection is cleared: a key holding 3 values
                // lowers totalSize by 3, whereas clearing first would subtract 0.
                ThemeHelper.checkState("no calls to next() since the last call to remove()", this.lastEntry != null);
                it.remove();
                ModCountHolder modCountHolder = ((MultiMapEntries) obj).parent;
                int size = ((Collection) this.lastEntry).size();
                modCountHolder.totalSize -= size;
                ((Collection) this.lastEntry).clear();
                // Resetting to null makes a second remove without an intervening next fail the
                // check above.
                this.lastEntry = null;
                return;
            case 1:
                ThemeHelper.checkState("no calls to next() since the last call to remove()", this.lastEntry != null);
                Collection collection = (Collection) ((Map.Entry) this.lastEntry).getValue();
                it.remove();
                ModCountHolder modCountHolder2 = ((MultiSetOwner) obj).parent;
                int size2 = collection.size();
                modCountHolder2.totalSize -= size2;
                collection.clear();
                this.lastEntry = null;
                return;
            default:
                it.remove();
                MapBackedCollection mapBackedCollection = (MapBackedCollection) obj;
                ModCountHolder modCountHolder3 = mapBackedCollection.root;
                modCountHolder3.totalSize--;
                // totalSize drops by exactly 1 for the removed element, and the owner then gets
                // the chance to drop its delegate if that left it empty.
                mapBackedCollection.removeEmptyDelegate();
                return;
        }
    }

    public CollectionIterator(MapBackedCollection mapBackedCollection, ListIterator listIterator) {
        this.kind = (byte) 2;
        this.owner = mapBackedCollection;
        this.lastEntry = mapBackedCollection.delegate;
        this.iterator = listIterator;
    }

    public CollectionIterator(MultiSetOwner multiSetOwner, Iterator it) {
        this.kind = (byte) 1;
        this.owner = multiSetOwner;
        this.iterator = it;
    }

    public CollectionIterator(MultiMapEntries multiMapEntries) {
        this.kind = (byte) 0;
        this.owner = multiMapEntries;
        Map map = multiMapEntries.backingMap;
        this.iterator = map.entrySet().iterator();
    }
}
