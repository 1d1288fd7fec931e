/*
 * Array-backed list whose live elements sit in array[0..size); slots past size are spare capacity.
 * Every mutating method calls the inherited checkMutable first and then increments modCount. When
 * the array is full it grows to length*3/2+1. mutableCopyWithCapacity returns a separate list
 * marked mutable, with its own array.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class MutableArrayList extends AbstractMutableList implements RandomAccess, Serializable {
  /**
   * Shared zero-length backing array used by EMPTY_LIST and by copies requested with capacity 0.
   */
  public static final Object[] EMPTY_ARRAY = new Object[0];

  /**
   * Created with isMutable false, so its mutating methods go through checkMutable with that flag.
   */
  public static final MutableArrayList EMPTY_LIST = new MutableArrayList(EMPTY_ARRAY, 0, false);

  public Object[] array;
  public int size;

  public MutableArrayList(Object[] array, int size, boolean isMutable) {
    this.isMutable = isMutable;
    this.array = array;
    this.size = size;
  }

  @Override
  public void add(int index, Object element) {
    checkMutable();
    // index == size is allowed and appends at the end.
    if (index < 0 || index > size) {
      Assertions.throwIndexOutOfBounds(StringFormatter
              .formatIndexMessage(index, size, "Index:", ", Size:"));
      return;
    }

    int posToShift = index + 1;

    // When there is room, elements from index onward shift right in place by one slot.
    if (size < array.length)
      System.arraycopy(array, index, array, posToShift, size - index);
    else {
      // Growth example: a full array of length 4 becomes 7; a length of 0 becomes 1, so a list on
      // EMPTY_ARRAY can still grow.
      Object[] newArr = new Object[array.length * 3 / 2 + 1];
      // The two copies leave newArr[index] empty for the new element.
      System.arraycopy(array, 0, newArr, 0, index);
      System.arraycopy(this.array, index, newArr, posToShift, this.size - index);

      this.array = newArr;
    }

    array[index] = element;
    size++;
    modCount++;
  }

  public void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) Assertions
            .throwIndexOutOfBounds(StringFormatter.formatIndexMessage(index, size, "Index:", ", Size:"));
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof List)) {
      return false;
    }

    // Lists without RandomAccess are left to the superclass comparison; indexed access is used
    // only for RandomAccess lists.
    if (!(other instanceof RandomAccess)) {
      return super.equals(other);
    } else {
      List otherList = (List) other;

      int n = size;
      if (n != otherList.size()) return false;
      if (other instanceof MutableArrayList) {
        MutableArrayList that = (MutableArrayList) other;

        for (int i = 0; i < n; i++) {
          if (!array[i].equals(that.array[i])) return false;
        }
      } else {
        for (int i = 0; i < n; i++) {
          if (!array[i].equals(otherList.get(i))) return false;
        }
      }
      return true;
    }
  }

  @Override
  public Object get(int index) {
    ensureIndexInRange(index);
    return array[index];
  }

  @Override
  public int hashCode() {
    // Uses the usual List hash formula, for example ["a"] gives 31*1+97 = 128.
    int m = 1;
    for (int i = 0, n = size; i < n; i++) {
      m = 31 * m + array[i].hashCode();
    }
    return m;
  }

  @Override
  public Object remove(int index) {
    checkMutable();
    ensureIndexInRange(index);

    Object oldElement = array[index];

    // Removing the last element needs no shift.
    if (index < size - 1)
      System.arraycopy(array, index + 1, array, index, size - index - 1);

    size--;
    modCount++;

    return oldElement;
  }

  @Override
  public Object set(int index, Object element) {
    checkMutable();
    ensureIndexInRange(index);

    Object oldElement = array[index];
    array[index] = element;
    modCount++;
    return oldElement;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public MutableArrayList mutableCopyWithCapacity(int capacity) {
    // The capacity must hold every current element.
    if (capacity < size) {
      Preconditions2.throwUnsupportedCapacity();
      return null;
    }

    Object[] array;
    int size = this.size;
    // Capacity 0 is only reachable when size is 0, and it reuses the shared empty array.
    if (capacity == 0) {
      array = EMPTY_ARRAY;
    } else {
      array = Arrays.copyOf(this.array, capacity);
    }
    return new MutableArrayList(array, size, true);
  }

  @Override
  public boolean add(Object obj) {
    checkMutable();
    Object[] array = this.array;
    if (size == array.length) {
      array = Arrays.copyOf(array, array.length * 3 / 2 + 1);
      this.array = array;
    }
    array[size++] = obj;
    modCount++;
    return true;
  }
}
