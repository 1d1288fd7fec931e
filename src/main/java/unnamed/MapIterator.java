/*
 * Iterates the entries of one of three map types. Each type keeps a leading indexed run of entries
 * plus an overflow map: the run is walked by index first, then the overflow's entry set. The kind
 * byte, fixed by whichever constructor was used, picks the map type in every switch. index holds
 * the position of the last entry returned and starts at -1. remove deletes through the map at that
 * index or through the overflow iterator, and it must follow a call to next().
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapIterator implements Iterator {
    /**
     * Set by next() and cleared by remove(), so remove works at most once per returned entry.
     */
    public boolean canRemove;
    /**
     * Created when first needed and then kept, so its position over the overflow entries carries
     * across calls.
     */
    public Iterator entryIterator;
    /**
     * Keeps counting past the indexed run; once it reaches the run's size, entries come from the
     * overflow iterator instead.
     */
    public int index;
    public final AbstractMap map;
    public final byte kind;

    public MapIterator(wt4 map) {
        this.kind = (byte) 0;
        this.map = map;
        this.index = -1;
    }

    /**
     * Used only for kind 0; kinds 1 and 2 use entryIterator below.
     */
    public final Iterator mapEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = ((wt4) this.map).b.entrySet().iterator();
        }
        return this.entryIterator;
    }

    public final Iterator entryIterator() {
        switch (this.kind) {
            case 1:
                if (this.entryIterator == null) {
                    this.entryIterator = ((qk7) this.map).c.entrySet().iterator();
                }
                return this.entryIterator;
            default:
                if (this.entryIterator == null) {
                    this.entryIterator = ((vr7) this.map).c.entrySet().iterator();
                }
                return this.entryIterator;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                int i = this.index;
                wt4 listMap = (wt4) this.map;
                // An empty overflow map returns false without creating its entry-set iterator.
                return i + 1 < listMap.a.size() ? true : listMap.b.isEmpty() ? false : mapEntryIterator().hasNext();
            case 1:
                int i2 = this.index;
                qk7 arrayMap = (qk7) this.map;
                return i2 + 1 < arrayMap.b ? true : arrayMap.c.isEmpty() ? false : entryIterator().hasNext();
            default:
                int i3 = this.index;
                vr7 entryArrayMap = (vr7) this.map;
                return i3 + 1 < entryArrayMap.b ? true : entryArrayMap.c.isEmpty() ? false : entryIterator().hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                this.canRemove = true;
                // With a run of 2 entries, successive calls return run[0] and run[1], then
                // overflow entries while index moves on to 2, 3 and beyond.
                int i = this.index + 1;
                this.index = i;
                wt4 listMap = (wt4) this.map;
                if (i < listMap.a.size()) {
                    return (Map.Entry) listMap.a.get(this.index);
                }
                return (Map.Entry) mapEntryIterator().next();
            case 1:
                this.canRemove = true;
                int i2 = this.index + 1;
                this.index = i2;
                qk7 arrayMap = (qk7) this.map;
                return i2 < arrayMap.b ? (rk7) arrayMap.a[i2] : (Map.Entry) entryIterator().next();
            default:
                this.canRemove = true;
                int i3 = this.index + 1;
                this.index = i3;
                vr7 entryArrayMap = (vr7) this.map;
                return i3 < entryArrayMap.b ? (xr7) entryArrayMap.a[i3] : (Map.Entry) entryIterator().next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                wt4 listMap = (wt4) this.map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int i = wt4.f;
                    listMap.b();
                    int i2 = this.index;
                    if (i2 < listMap.a.size()) {
                        // Stepping index back by one makes the next next() read this same index
                        // again. For example, removing at 1 sets index to 0, and next() then reads
                        // index 1.
                        this.index = i2 - 1;
                        listMap.i(i2);
                    } else {
                        // Past the run, the entry came from the overflow iterator, so it is
                        // removed through that iterator.
                        mapEntryIterator().remove();
                    }
                } else {
                    // Reached when remove() is called before any next(), or twice for one entry.
                    Assertions2.fail("remove() was called before next()");
                }
                return;
            case 1:
                if (this.canRemove) {
                    this.canRemove = false;
                    qk7 arrayMap = (qk7) this.map;
                    int i3 = qk7.g;
                    arrayMap.h();
                    int i4 = this.index;
                    if (i4 < arrayMap.b) {
                        this.index = i4 - 1;
                        arrayMap.e(i4);
                        return;
                    }
                    entryIterator().remove();
                    return;
                }
                Assertions2.fail("remove() was called before next()");
                return;
            default:
                if (this.canRemove) {
                    this.canRemove = false;
                    vr7 entryArrayMap = (vr7) this.map;
                    int i5 = vr7.g;
                    entryArrayMap.h();
                    int i6 = this.index;
                    if (i6 < entryArrayMap.b) {
                        this.index = i6 - 1;
                        entryArrayMap.e(i6);
                        return;
                    }
                    entryIterator().remove();
                    return;
                }
                Assertions2.fail("remove() was called before next()");
                return;
        }
    }

    public MapIterator(vr7 map) {
        this.kind = (byte) 2;
        this.map = (AbstractMap) Objects.requireNonNull(map);
        this.index = -1;
    }

    public MapIterator(qk7 map) {
        this.kind = (byte) 1;
        this.map = (AbstractMap) Objects.requireNonNull(map);
        this.index = -1;
    }
}
