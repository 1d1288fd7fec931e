/*
 * Presents the collection stored under one key of a shared map as a List and keeps that map entry
 * in step with the list's contents. Views made by subList point to the top-level view as parent,
 * and map updates and staleness checks are routed through it. A mutation that turns the list from
 * empty to non-empty puts the collection into root.map, and one that empties it removes the key.
 * holder.modCount moves by each mutation's size change. Before most operations, refreshDelegate
 * picks up a collection that another view may have stored for the key.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class MapBackedCollection extends AbstractCollection implements List {

    public final MapBackedCollection parent;
    public Collection delegate;
    /**
     * Parent's collection as it was at construction, used to detect that the parent has since
     * switched to a different one.
     */
    public final Collection parentDelegate;
    public final Object key;
    /**
     * Same object as holder, because the constructor sets both from one argument.
     */
    public final ModCountHolder root;
    public final ModCountHolder holder;

    public MapBackedCollection(ModCountHolder holder, Object key, List delegate, MapBackedCollection parent) {
        this.holder = holder;
        this.root = holder;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
        this.parentDelegate = parent == null ? null : parent.delegate;
    }

    public final boolean add(Object element) {
        refreshDelegate();
        boolean wasEmpty = delegate.isEmpty();
        boolean result = delegate.add(element);
        if (result) {
            // The counter follows the element count, here +1 per added element. The map entry is
            // written only on the empty-to-non-empty transition.
            holder.modCount++;
            if (wasEmpty) {
                putDelegateIntoMap();
            }
        }
        return result;
    }

    public final boolean addAll(int index, Collection elements) {
        if (elements.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean result = ((List)delegate).addAll(index, elements);
        if (result) {
            int added = delegate.size() - oldSize;
            holder.modCount += added;
            if (oldSize == 0) {
                putDelegateIntoMap();
            }
        }
        return result;
    }

    /**
     * Only the top-level view writes the map, so the key always maps to the full collection rather
     * than to a sublist range.
     */
    public final void putDelegateIntoMap() {
        if (parent != null) {
            parent.putDelegateIntoMap();
        } else {
            root.map.put(key, delegate);
        }
    }

    public final void refreshDelegate() {
        if (parent != null) {
            parent.refreshDelegate();
            // A sublist is stale once its parent has moved to another collection, since its range
            // was taken from the old one.
            if (parent.delegate != parentDelegate) {
                throw new ConcurrentModificationException();
            }
        } else {
            // Only an empty top-level delegate is replaced, and only when the map holds a
            // collection for the key.
            if (delegate.isEmpty()) {
                Collection newCollection = (Collection) root.map.get(key);
                if (newCollection != null) {
                    delegate = newCollection;
                }
            }
        }
    }

    public final void clear() {
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        holder.modCount -= oldSize;
        removeEmptyDelegate();
    }

    public final boolean contains(Object o) {
        refreshDelegate();
        return delegate.contains(o);
    }

    public final boolean containsAll(Collection c) {
        refreshDelegate();
        return delegate.containsAll(c);
    }

    public final void removeEmptyDelegate() {
        if (parent != null) {
            parent.removeEmptyDelegate();
        } else {
            if (delegate.isEmpty()) {
                root.map.remove(key);
            }
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return delegate.equals(obj);
    }

    public final Object get(int index) {
        refreshDelegate();
        return ((List)delegate).get(index);
    }

    public final int hashCode() {
        refreshDelegate();
        return delegate.hashCode();
    }

    public final int indexOf(Object o) {
        refreshDelegate();
        return ((List)delegate).indexOf(o);
    }

    public final Iterator iterator() {
        refreshDelegate();
        return new CollectionIterator(this);
    }

    public final int lastIndexOf(Object o) {
        refreshDelegate();
        return ((List)delegate).lastIndexOf(o);
    }

    public final ListIterator listIterator() {
        refreshDelegate();
        return new MapBackedListIterator(this);
    }

    public final boolean remove(Object o) {
        refreshDelegate();
        boolean result = delegate.remove(o);
        if (result) {
            holder.modCount--;
            removeEmptyDelegate();
        }
        return result;
    }

    public final boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean result = delegate.removeAll(c);
        if (result) {
            // The size change is negative here; going from 5 to 3 gives -2, so adding it lowers
            // the counter by the number removed.
            int removed = delegate.size() - oldSize;
            holder.modCount += removed;
            removeEmptyDelegate();
        }
        return result;
    }

    public final boolean retainAll(Collection c) {
        c.getClass();
        int oldSize = size();
        boolean result = delegate.retainAll(c);
        if (result) {
            int removed = delegate.size() - oldSize;
            holder.modCount += removed;
            removeEmptyDelegate();
        }
        return result;
    }

    public final Object set(int index, Object element) {
        refreshDelegate();
        return ((List)delegate).set(index, element);
    }

    public final int size() {
        refreshDelegate();
        return delegate.size();
    }

    public final List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List subList = ((List)delegate).subList(fromIndex, toIndex);
        // A new sublist's parent is always the top-level view, even when subList is called on a
        // sublist, so chains stay one level deep.
        MapBackedCollection root = this.parent;
        if (root == null) {
            root = this;
        }
        boolean isRandomAccess = subList instanceof RandomAccess;
        ModCountHolder holder = this.holder;
        Object key = this.key;
        if (isRandomAccess) {
            return new RandomAccessMapBackedList(holder, key, subList, root);
        }
        return new MapBackedCollection(holder, key, subList, root);
    }

    public final String toString() {
        refreshDelegate();
        return delegate.toString();
    }

    public final ListIterator listIterator(int index) {
        refreshDelegate();
        return new MapBackedListIterator(this, index);
    }

    public final Object remove(int index) {
        refreshDelegate();
        Object result = ((List)delegate).remove(index);
        // Decremented unconditionally because List.remove(int) either removes exactly one element
        // or throws.
        holder.modCount--;
        removeEmptyDelegate();
        return result;
    }

    public final void add(int index, Object element) {
        refreshDelegate();
        boolean wasEmpty = delegate.isEmpty();
        ((List)delegate).add(index, element);
        holder.modCount++;
        if (wasEmpty) {
            putDelegateIntoMap();
        }
    }

    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean result = delegate.addAll(collection);
        if (result) {
            int added = delegate.size() - oldSize;
            // root and holder are one object, so this updates the same counter the other methods
            // use.
            root.modCount += added;
            if (oldSize == 0) {
                putDelegateIntoMap();
            }
        }
        return result;
    }
}
