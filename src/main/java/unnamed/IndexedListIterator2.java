/*
 * Bidirectional cursor over a fixed-size list. index lies between 0 and the size taken at
 * construction, inclusive, and always points between elements: next() reads at index and then
 * advances, while previous() steps back and then reads. For example, with size 3 and index 3,
 * hasNext is false and previous() returns item 2, leaving index at 2.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzap;
import com.google.android.gms.internal.fido.zzaz;
import com.google.android.gms.internal.fido.zzcc;

public final class IndexedListIterator2 extends zzcc {
    /**
     * Captured once, so later changes to the list's size do not change the cursor's bounds.
     */
    public final int size;
    public int index;
    public final zzaz list;

    public IndexedListIterator2(zzaz list, int index) {
        super();
        int size = list.size();
        // index may equal size, which starts the cursor after the last element; anything below 0
        // or above size is rejected.
        if(index < 0 || index > size) {
            Failures.indexOutOfBounds(zzap.c(index, size, "index"));
            throw null;
        }
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object getItem(int position) {
        return this.list.get(position);
    }

    @Override  // com.google.android.gms.internal.fido.zzcc
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override  // com.google.android.gms.internal.fido.zzcc
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override  // com.google.android.gms.internal.fido.zzcc
    public final Object next() {
        if(this.hasNext()) {
            int current = this.index;
            this.index = current + 1;
            return this.getItem(current);
        }
        // When no element remains, the call goes to Dispatcher2.throwNoSuchElement instead of
        // reading past the end.
        Dispatcher2.throwNoSuchElement();
        return null;
    }

    @Override  // com.google.android.gms.internal.fido.zzcc
    public final int nextIndex() {
        return this.index;
    }

    @Override  // com.google.android.gms.internal.fido.zzcc
    public final Object previous() {
        if(this.hasPrevious()) {
            int current = this.index - 1;
            this.index = current;
            return this.getItem(current);
        }
        Dispatcher2.throwNoSuchElement();
        return null;
    }

    @Override  // com.google.android.gms.internal.fido.zzcc
    public final int previousIndex() {
        // Is -1 when the cursor is at the start, as nextIndex is size at the end.
        return this.index - 1;
    }
}
