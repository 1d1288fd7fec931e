/*
 * Walks a CompactingList's element list, skipping null slots. The iterator counts itself in the
 * list's activeIterators from construction until it first reports the end. Compaction waits for
 * that count: the iterator that brings it to zero or below, with needsCompaction set, either drops
 * the element list when liveCount is 0 or strips its nulls. This way nulls are removed only when
 * no counted iterator is still reading by position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class CompactArrayIterator implements Iterator {
    public boolean finished;
    public int index = 0;
    public final CompactingList owner;
    /**
     * Snapshot of the list length at construction, so elements appended later are not visited; a
     * null list gives 0.
     */
    public final int size;

    public CompactArrayIterator(CompactingList owner) {
        this.owner = owner;
        ++owner.activeIterators;
        ArrayList elements = owner.elements;
        int count;
        if (elements == null) {
            count = 0;
        } else {
            count = elements.size();
        }

        this.size = count;
    }

    @Override
    public final boolean hasNext() {
        int position;
        // Skip over removed (null) slots.
        for(position = this.index; position < this.size && this.owner.elements.get(position) == null; ++position) {
        }

        this.index = position;
        // The finished flag makes the count drop only once, however often hasNext is called after
        // the end.
        if (position >= this.size) {
            if (!this.finished) {
                this.finished = true;
                CompactingList list = this.owner;
                --list.activeIterators;
                // The last iterator to finish compacts the backing list.
                if (list.activeIterators <= 0 && list.needsCompaction) {
                    list.needsCompaction = false;
                    list = this.owner;
                    if (list.elements != null) {
                        if (list.liveCount == 0) {
                            this.owner.elements = null;
                        } else {
                            list.elements.removeAll(Collections.singleton((Object)null));
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            ArrayList elements = this.owner.elements;
            int position = this.index++;
            return elements.get(position);
        } else {
            Dispatcher2.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
