/*
 * Array-backed list of objects with a separate logical size, so the backing array can hold spare
 * capacity beyond the elements in use. Inserts shift the tail right and grow the array when it is
 * full, and removals shift the tail left. Each add, remove or set bumps modCount, and every
 * mutator first checks that the list is mutable. A shared empty, immutable instance uses a
 * zero-length array.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractObjectList implements RandomAccess {
    /**
     * Shared zero-length array used by the empty list and by zero-capacity copies.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList EMPTY = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    public Object[] elements;
    public int size;

    public ObjectArrayList(Object[] objArr, int size, boolean z) {
        this.isMutable = z;
        this.elements = objArr;
        this.size = size;
    }

    /**
     * Valid read indices run from 0 to size - 1, not up to the array length, so spare slots are
     * never exposed.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            Assertions.indexOutOfBounds(StringFormatter.join(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final void add(int i, Object obj) {
        ensureIsMutable();
        Object[] objArr = this.elements;
        // An insert position may equal size, which appends.
        if (i < 0 || i > this.size) {
            Assertions.indexOutOfBounds(StringFormatter.join(i, this.size, "Index:", ", Size:"));
            return;
        }
        if (this.size < objArr.length) {
            // There is still room, so the tail from i moves one slot right in place; e.g. with
            // size 3 and i 1, two elements move.
            System.arraycopy(objArr, i, objArr, i + 1, this.size - i);
        } else {
            // The array is full: head and tail are copied into a new, larger array with slot i
            // left open, and growCapacity sets the new length.
            Object[] objArr2 = new Object[StringUtils.growCapacity(objArr.length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
            this.elements = objArr2;
        }
        this.elements[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final MutableObjectList mutableCopyOf(int i) {
        // The new capacity may not be smaller than the current size
        if (i < size()) {
            Preconditions2.fail();
            return null;
        }
        // Capacity 0 is reached only with size 0 and reuses the shared empty array; otherwise
        // copyOf keeps every element and pads with nulls, or drops only spare slots.
        return new ObjectArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i), this.size, true);
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        Object[] objArr = this.elements;
        Object obj = objArr[index];
        int size = this.size;
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(objArr, index + 1, objArr, index, (size - index) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureIsMutable();
        checkIndex(index);
        Object[] objArr = this.elements;
        Object obj = objArr[index];
        objArr[index] = element;
        // set also bumps modCount, although the size is unchanged.
        this.modCount++;
        return obj;
    }

    @Override
    public final boolean add(Object obj) {
        ensureIsMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        // A full array is grown before the write; e.g. with size equal to a length of 10, a larger
        // copy is made first.
        if (i == objArr.length) {
            objArr = Arrays.copyOf(this.elements, StringUtils.growCapacity(objArr.length, 3, 2, 1, 10));
            this.elements = objArr;
        }
        Object[] objArr2 = objArr;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }
}
