/*
 * Stores a list of objects in a growable array, where size counts the used slots at the front of
 * elements. Each mutating method calls the inherited zza before changing anything and then
 * increments modCount. Indexed reads and writes go through checkIndex, which allows 0 to size - 1.
 * zzd makes a copy with a chosen capacity. EMPTY_LIST shares the zero-length EMPTY_ELEMENTS array
 * and passes false to the parent constructor, while zzd copies pass true.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqr;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList2 extends AbstractModifiableList implements RandomAccess {

    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public static final ObjectArrayList2 EMPTY_LIST = new ObjectArrayList2(EMPTY_ELEMENTS,
            0, false);
    public Object[] elements;
    public int size;

    /**
     * Uses the given array directly as storage, and i must not exceed its length.
     */
    public ObjectArrayList2(Object[] objects, int i, boolean z) {
        super(z);
        elements = objects;
        size = i;
    }

    @Override
    public final void add(int index, Object obj) {
        zza();
        // Insertion accepts index from 0 to size inclusive, so index == size appends.
        if (index >= 0 && index <= size) {
            int i = index + 1;
            Object[] objArr = elements;
            int length = objArr.length;
            // With spare capacity the tail shifts right by one in place. Otherwise a larger array
            // is allocated and the elements before and after index are copied around the gap.
            if (size < length) {
                System.arraycopy(objArr, index, objArr, i, size - index);
            } else {
                Object[] objArr2 = new Object[StringUtils.growCapacity(length, 3, 2, 1, 10)];
                System.arraycopy(elements, 0, objArr2, 0, index);
                System.arraycopy(elements, index, objArr2, i, size - index);
                elements = objArr2;
            }
            elements[index] = obj;
            size++;
            modCount++;
            return;
        }
        // Out-of-range indexes raise an error whose message is built from "Index:" and ", Size:"
        // with the two values.
        ErrorHelper.throwIndexOutOfBounds(StringFormatter.formatPair(index, size, "Index:", ", Size:"));
    }

    @Override
    public final boolean add(Object obj) {
        zza();
        int i = size;
        Object[] objArr = elements;
        int length = objArr.length;
        // Storage grows only when every slot is in use. The new capacity comes from growCapacity
        // applied to the current length.
        if (i == length) {
            int newCapacity = StringUtils.growCapacity(length, 3, 2, 1, 10);
            elements = Arrays.copyOf(elements, newCapacity);
        }
        elements[size++] = obj;
        modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        if (index >= 0 && index < size) {
            return;
        }
        ErrorHelper.throwIndexOutOfBounds(StringFormatter.formatPair(index, size, "Index:", ", Size:"));
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return elements[i];
    }

    /**
     * Shifts the elements after i one slot left to close the gap; removing the last element needs
     * no copy.
     */
    @Override
    public final Object remove(int i) {
        zza();
        checkIndex(i);
        Object[] objArr = elements;
        Object obj = objArr[i];
        int i2 = size;
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, i2 - i - 1);
        }
        size--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        zza();
        checkIndex(i);
        Object[] objArr = elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return size;
    }

    /**
     * Returns a copy whose storage has capacity i and which keeps the current size. i must be at
     * least size. When i is 0 (and so the list is empty), the copy shares EMPTY_ELEMENTS. A
     * smaller i raises the argument error instead, and the null return follows it.
     */
    @Override
    public final zzqr zzd(int i) {
        if (i >= size) {
            return new ObjectArrayList2(i == 0 ? EMPTY_ELEMENTS :
                    Arrays.copyOf(elements, i), size, true);
        }
        ArgumentChecks.throwIllegalArgument();
        return null;
    }
}
