// Stand-in for the iterator of the array set that keeps the app-compat delegates (a library
// internal under a merged name): walks a snapshot of the set's weak references.
package unnamed;

import java.util.Iterator;

public final class WeakReferenceIterator implements Iterator<Object> {
    public final Object[] refs;
    public int index;

    public WeakReferenceIterator(WeakReferenceSet set) {
        synchronized (set) {
            this.refs = set.items.toArray();
        }
    }

    @Override
    public boolean hasNext() {
        return index < refs.length;
    }

    @Override
    public Object next() {
        return refs[index++];
    }
}
