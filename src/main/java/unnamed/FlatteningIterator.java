/*
 * Walks every value of a map whose values are collections, one collection after another, and keeps
 * the owner's total count in step when a value is removed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlatteningIterator implements Iterator {

    public final ModCountHolder owner;

    public final Iterator entryIterator;

    public Object key = null;

    public Collection collection = null;

    public Iterator valueIterator = EmptyIterator.INSTANCE;

    public FlatteningIterator(ModCountHolder owner) {
        this.owner = owner;
        this.entryIterator = owner.map.entrySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // A new map entry is taken only once the current collection is used up, so this relies on
        // no map value being an empty collection; remove keeps that true.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.key = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.collection = collection;
            this.valueIterator = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removes the last returned value; if its collection becomes empty the whole map entry
        // goes too, and the owner's totalSize drops by exactly one.
        this.valueIterator.remove();
        Collection collection = this.collection;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.entryIterator.remove();
        }
        this.owner.totalSize--;
    }
}
