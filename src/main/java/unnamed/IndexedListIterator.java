/*
 * Gives a two-way cursor over a list by position, as ListIterator does: next reads the element at
 * the cursor and then advances, while previous steps back and then reads.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzct;

public final class IndexedListIterator extends zzct {
    /**
     * Size is fixed at construction, so hasNext does not see later changes to the list's length.
     */
    public final int size;
    public int index;
    public final zzca list;

    public IndexedListIterator(zzca list, int index) {
        super();
        int size = list.size();
        zzbl.b(index, size);
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return index<size;
    }

    @Override
    public final boolean hasPrevious() {
        return index>0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // With index 0 and size 2, next returns element 0 and leaves index at 1.
            return getItem(index++);
        }
        Dispatcher2.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // From index 1, previous moves to 0 and returns element 0, which a following next
            // would return again.
            return getItem(--index);
        }
        Dispatcher2.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return index-1;
    }
}
